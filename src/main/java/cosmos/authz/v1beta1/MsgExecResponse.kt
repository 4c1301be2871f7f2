/*
 * Holds a list of raw byte-array results and gives it a kotlinx serializer that picks its path by
 * format. Protobuf mapper encoders and decoders go through MsgExecResponseMapper. Every other
 * format falls back to the plugin-generated serializer.
 */
package cosmos.authz.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * MsgExecResponse defines the Msg/MsgExecResponse response type.
 */
@KeepGeneratedSerializer
@Serializable(MsgExecResponse.KotlinxSerializer::class)
@SerialName("cosmos.authz.v1beta1.MsgExecResponse")
data class MsgExecResponse(
    @property:ProtobufIndex(1)
    val results: List<ByteArray>,
) {


    object KotlinxSerializer: KSerializer<MsgExecResponse> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgExecResponse) {
            // For protobuf mapper formats, the mapper encodes the whole message at once rather
            // than field by field.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgExecResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgExecResponse {
            if (decoder is ProtobufMapperDecoder) {
                // Reads the message as a single byte array and lets the mapper parse it, mirroring
                // the serialize path.
                return MsgExecResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
