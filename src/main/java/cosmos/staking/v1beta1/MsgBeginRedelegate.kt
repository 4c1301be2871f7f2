/*
 * Holds a delegator address, a source validator address, a destination validator address and a
 * Coin amount as one serializable message. KotlinxSerializer sends the whole message through
 * MsgBeginRedelegateMapper as one value for protobuf mapper encoders and decoders. Other formats
 * go to the plugin-generated serializer kept by KeepGeneratedSerializer, which writes the four
 * fields in declaration order.
 */
package cosmos.staking.v1beta1

import cosmos.base.v1beta1.Coin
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
@Serializable(with = MsgBeginRedelegate.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.MsgBeginRedelegate")
data class MsgBeginRedelegate(
    @ProtobufIndex(1) val delegatorAddress: String,
    @ProtobufIndex(2) val validatorSrcAddress: String,
    @ProtobufIndex(3) val validatorDstAddress: String,
    @ProtobufIndex(4) val amount: Coin,
) {

    object KotlinxSerializer : KSerializer<MsgBeginRedelegate> {

        /**
         * Taken from generatedSerializer(); serializer() would return this object because of the
         * with argument, and recurse.
         */
        private val delegator = generatedSerializer()

        /**
         * The shared descriptor keeps the serial name and the four elements identical on both
         * routes.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgBeginRedelegate) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgBeginRedelegateMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgBeginRedelegate {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper result is returned as is, so the amount is not read through its own
                // serializer here.
                return MsgBeginRedelegateMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
