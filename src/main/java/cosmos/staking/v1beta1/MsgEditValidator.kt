/*
 * Holds the four fields of a validator edit message under protobuf field numbers 1 to 4, and picks
 * a serialization path by format. Protobuf mapper encoders and decoders go through
 * MsgEditValidatorMapper as a single value or byte array, and any other format uses the
 * plugin-generated serializer.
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
 * commissionRate and minSelfDelegation are strings, so this type does no numeric parsing or range
 * check; a rate given as "0.10" is carried as that exact text.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgEditValidator.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.MsgEditValidator")
data class MsgEditValidator(
    @ProtobufIndex(1) val description: Description,
    @ProtobufIndex(2) val validatorAddress: String,
    @ProtobufIndex(3) val commissionRate: String,
    @ProtobufIndex(4) val minSelfDelegation: String,
) {

    object KotlinxSerializer : KSerializer<MsgEditValidator> {

        private val delegator = generatedSerializer()

        /**
         * Because the descriptor comes from the generated serializer, formats that go through the
         * delegator see the same field names as the class.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgEditValidator) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgEditValidatorMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgEditValidator {
            if (decoder is ProtobufMapperDecoder) {
                return MsgEditValidatorMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
