/*
 * Holds a bank send message (sender address, recipient address, coin list) as a serializable data
 * class. Its custom serializer routes protobuf-mapper encoders and decoders through MsgSendMapper,
 * and every other format through the compiler-generated serializer.
 */
package cosmos.bank.v1beta1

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
@Serializable(with = MsgSend.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.MsgSend")
data class MsgSend(
    @ProtobufIndex(1)
    val fromAddress: String,
    @ProtobufIndex(2)
    val toAddress: String,
    @ProtobufIndex(3)
    val amount: List<Coin>
) {

    object KotlinxSerializer : KSerializer<MsgSend> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgSend) {
            // A mapper encoder receives the whole message as produced by MsgSendMapper.serialize,
            // instead of field-by-field encoding.
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(
                    MsgSendMapper.serialize(value)
                )
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgSend {
            // A mapper decoder hands over the raw message bytes, which MsgSendMapper parses and
            // converts back into MsgSend.
            if (decoder is ProtobufMapperDecoder) {
                return MsgSendMapper.deserialize(
                    decoder.decodeByteArray()
                )
            }

            return delegator.deserialize(decoder)
        }
    }
}
