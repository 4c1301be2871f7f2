/*
 * Holds a validator's address, public key, voting power and proposer priority, with ProtobufIndex
 * giving each field's protobuf field number. Its serializer sends protobuf-mapper encoders and
 * decoders through ValidatorMapper and every other format through the generated serializer, so one
 * class serves both.
 */
package cosmos.base.pelveza.v1beta1

import google.protobuf.Any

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
@SerialName("cosmos.base.pelveza.v1beta1.Validator")
public data class Validator(
    @ProtobufIndex(1)
    public val address: String,
    @ProtobufIndex(2)
    public val pubKey: Any,
    @ProtobufIndex(3)
    public val votingPower: Long,
    @ProtobufIndex(4)
    public val proposerPriority: Long,
) {
    public object KotlinxSerializer: KSerializer<Validator> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * On the protobuf path the early return skips the generated serializer, so the value is
         * written only once.
         */
        override fun serialize(encoder: Encoder, `value`: Validator) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ValidatorMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Validator {
            if (decoder is ProtobufMapperDecoder) return ValidatorMapper.deserialize(decoder.decodeByteArray())

            return delegator.deserialize(decoder)
        }
    }

}
