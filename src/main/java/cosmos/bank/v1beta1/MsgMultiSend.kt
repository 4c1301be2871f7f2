/*
 * Defines the multi-input, multi-output send message and a kotlinx serializer that picks its wire
 * path by format. With a protobuf mapper encoder or decoder, the whole message goes through
 * MsgMultiSendMapper as one protobuf value. Any other format falls back to the generated
 * field-by-field serializer.
 */
package cosmos.bank.v1beta1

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
 * MsgMultiSend represents an arbitrary multi-in, multi-out send message.
 */
@KeepGeneratedSerializer
@Serializable(MsgMultiSend.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.MsgMultiSend")
public data class MsgMultiSend(
    @ProtobufIndex(1)
    val inputs: List<Input>,
    @ProtobufIndex(2)
    val outputs: List<Output>,
) {


    public object KotlinxSerializer : KSerializer<MsgMultiSend> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): MsgMultiSend {
            if (decoder is ProtobufMapperDecoder) {
                // The message is read as a single byte array and handed to the mapper, not decoded
                // field by field.
                val byte = decoder.decodeByteArray()
                return MsgMultiSendMapper.deserialize(byte)
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: MsgMultiSend) {
            if (encoder is ProtobufMapperEncoder) {
                val obj = MsgMultiSendMapper.serialize(value)
                return encoder.encodeValue(obj)
            }

            return delegator.serialize(encoder, value)
        }
    }
}
