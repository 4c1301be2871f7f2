/*
 * Represents the field-less response to a multi-send and gives it the same two-path serializer as
 * the request. Protobuf mapper encoders and decoders exchange it through
 * MsgMultiSendResponseMapper, and every other format uses the generated kotlinx serializer.
 */
package cosmos.bank.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * MsgMultiSendResponse defines the Msg/MultiSend response type.
 */
@KeepGeneratedSerializer
@Serializable(MsgMultiSendResponse.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.MsgMultiSendResponse")
public class MsgMultiSendResponse {


    public object KotlinxSerializer : KSerializer<MsgMultiSendResponse> {
        private val delegator = generatedSerializer()

        /**
         * The generated descriptor is shared by both paths, so every format sees the same serial
         * name and empty field layout.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): MsgMultiSendResponse {
            if (decoder is ProtobufMapperDecoder) {
                val byte = decoder.decodeByteArray()
                return MsgMultiSendResponseMapper.deserialize(byte)
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: MsgMultiSendResponse) {
            if (encoder is ProtobufMapperEncoder) {
                val obj = MsgMultiSendResponseMapper.serialize(value)
                // The encoder receives the mapper's protobuf object rather than raw bytes, while
                // deserialize reads a byte array.
                return encoder.encodeValue(obj)
            }

            return delegator.serialize(encoder, value)
        }
    }
}
