/*
 * Holds a block height as a serializable value whose custom serializer picks its path at runtime.
 * Protobuf mapper encoders and decoders are routed through RequestEndBlockMapper and the protobuf
 * message. All other formats fall back to the plugin-generated serializer kept by
 * @KeepGeneratedSerializer.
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
@Serializable(with = RequestEndBlock.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestEndBlock")
data class RequestEndBlock(@ProtobufIndex(index = 1) val height: Long) {

    object KotlinxSerializer : KSerializer<RequestEndBlock> {

        /**
         * This is the generated serializer; it serves non-mapper formats and provides the
         * descriptor that both branches expose.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestEndBlock) {
            // For a mapper encoder, the value is converted by the mapper and written as a single
            // encoded value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RequestEndBlockMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestEndBlock {
            if (decoder is ProtobufMapperDecoder) {
                // A mapper decoder yields the whole message as bytes, which the mapper parses back
                // into a RequestEndBlock.
                return RequestEndBlockMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
