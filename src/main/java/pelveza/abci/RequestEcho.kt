/*
 * Carries one message string as a serializable value whose custom serializer chooses the wire path
 * at runtime. Protobuf mapper encoders and decoders use RequestEchoMapper and the protobuf
 * message. Any other format uses the plugin-generated serializer that @KeepGeneratedSerializer
 * keeps available.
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
@Serializable(with = RequestEcho.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestEcho")
data class RequestEcho(@ProtobufIndex(index = 1) val message: String) {

    object KotlinxSerializer : KSerializer<RequestEcho> {

        /**
         * This is the plugin-built serializer; it handles non-mapper formats and supplies the
         * descriptor reported by both paths.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestEcho) {
            // A mapper encoder gets the complete mapped protobuf value in one call instead of
            // per-field encoding.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RequestEchoMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestEcho {
            if (decoder is ProtobufMapperDecoder) {
                // The encoded message is read as one byte array and handed to the mapper for
                // parsing and conversion.
                return RequestEchoMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
