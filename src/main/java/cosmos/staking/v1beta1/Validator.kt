/*
 * Defines a staking validator record as a Kotlin data class and picks, on each call, how it is
 * encoded and decoded. The nested serializer object checks the encoder or decoder it receives.
 * Protobuf mapper encoders and decoders go through ValidatorMapper. Every other format falls back
 * to the plugin-generated serializer that @KeepGeneratedSerializer keeps available. Both paths
 * report one shared descriptor.
 */
package cosmos.staking.v1beta1

import google.protobuf.Any
import google.protobuf.Timestamp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = Validator.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.Validator")
data class Validator(
    @ProtobufIndex(1) val operatorAddress: String,
    @ProtobufIndex(2) val consensusPubkey: Any,
    @ProtobufIndex(3) val jailed: Boolean,
    @ProtobufIndex(4) val status: BondStatus,
    @ProtobufIndex(5) val tokens: String,
    @ProtobufIndex(6) val delegatorShares: String,
    @ProtobufIndex(7) val description: Description,
    @ProtobufIndex(8) val unbondingHeight: Long,
    @ProtobufIndex(9) val unbondingTime: Timestamp,
    @ProtobufIndex(10) val commission: Commission,
    @ProtobufIndex(11) val minSelfDelegation: String,
    @ProtobufIndex(12) val unbondingOnHoldRefCount: Long,
    @ProtobufIndex(13) val unbondingIds: List<ULong>,
) {

    object KotlinxSerializer : KSerializer<Validator> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Validator) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ValidatorMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Validator {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper gets the whole message as one byte array, so the generated serializer
                // plays no part on this path.
                return ValidatorMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
