/*
 * Links a delegator address to a validator address, with a share amount kept as a string. Its
 * KotlinxSerializer hands protobuf mapper encoders and decoders the whole object through
 * DelegationMapper as one value. Any other format goes to the plugin-generated serializer that
 * KeepGeneratedSerializer keeps callable.
 */
package cosmos.staking.v1beta1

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
@Serializable(with = Delegation.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.Delegation")
data class Delegation(
    @ProtobufIndex(1) val delegatorAddress: String,
    @ProtobufIndex(2) val validatorAddress: String,
    @ProtobufIndex(3) val shares: String,
) {

    object KotlinxSerializer : KSerializer<Delegation> {

        /**
         * generatedSerializer() is required here, because serializer() points back at this object
         * through the with argument.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Delegation) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DelegationMapper.serialize(value))
                return
            }

            // Other formats write the three strings one by one in declaration order.
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Delegation {
            if (decoder is ProtobufMapperDecoder) {
                return DelegationMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
