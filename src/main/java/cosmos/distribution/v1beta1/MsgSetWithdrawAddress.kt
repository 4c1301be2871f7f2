/*
 * Holds two string addresses as protobuf fields 1 and 2 and serializes them by one of two routes.
 * A ProtobufMapperEncoder or ProtobufMapperDecoder hands the whole message to
 * MsgSetWithdrawAddressMapper. Any other encoder or decoder gets the plugin-generated serializer,
 * which writes both fields one by one.
 */
package cosmos.distribution.v1beta1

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
@Serializable(with = MsgSetWithdrawAddress.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.MsgSetWithdrawAddress")
data class MsgSetWithdrawAddress(
    @ProtobufIndex(1) val delegatorAddress: String,
    @ProtobufIndex(2) val withdrawAddress: String,
) {

    object KotlinxSerializer : KSerializer<MsgSetWithdrawAddress> {

        /**
         * Must be the generated serializer, not MsgSetWithdrawAddress.serializer(), because that
         * returns this object and the fallback calls would then recurse without end.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgSetWithdrawAddress) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgSetWithdrawAddressMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgSetWithdrawAddress {
            // Tested before the fallback, so mapper decoders never reach the field-by-field path.
            if (decoder is ProtobufMapperDecoder) {
                return MsgSetWithdrawAddressMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
