/*
 * Holds a validator's address with its last recorded power, and picks a wire form for each format.
 * Protobuf mapper encoders and decoders get whole message bytes built by LastValidatorPowerMapper.
 * Every other encoder or decoder uses the plugin-generated field-by-field serializer.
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

/**
 * LastValidatorPower holds the last recorded power of a validator.
 */
@KeepGeneratedSerializer
@Serializable(with = LastValidatorPower.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.LastValidatorPower")
data class LastValidatorPower(
    /**
     * address is the address of the validator.
     */
    @ProtobufIndex(1)
    val address: String,
    /**
     * power defines the power of the validator.
     */
    @ProtobufIndex(2)
    val power: Long
) {

    object KotlinxSerializer : KSerializer<LastValidatorPower> {

        private val delegator = generatedSerializer()
        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: LastValidatorPower) {
            if (encoder is ProtobufMapperEncoder) {
                // The mapper turns the whole value into protobuf message form, which is written as
                // one encoded value instead of field by field.
                encoder.encodeValue(LastValidatorPowerMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): LastValidatorPower {
            if (decoder is ProtobufMapperDecoder) {
                return LastValidatorPowerMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }

    }

}
