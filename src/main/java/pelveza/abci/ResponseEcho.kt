/*
 * Holds the single string message of an echo response and lets kotlinx.serialization encode it two
 * ways: protobuf mapper encoders and decoders go through ResponseEchoMapper, and every other
 * format uses the plugin-generated serializer.
 */
package pelveza.abci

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
@Serializable(with = ResponseEcho.KotlinxSerializer::class)
@SerialName("pelveza.abci.ResponseEcho")
data class ResponseEcho(
    @ProtobufIndex(1) val message: String,
) {

    object KotlinxSerializer : KSerializer<ResponseEcho> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseEcho) {
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(ResponseEchoMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ResponseEcho {
            return when (decoder) {
                is ProtobufMapperDecoder -> ResponseEchoMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }

}
