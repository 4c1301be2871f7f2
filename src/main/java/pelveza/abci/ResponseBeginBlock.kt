/*
 * Kotlin form of the ResponseBeginBlock protobuf message, holding its events list at field index
 * 1. Its serializer picks a path from the encoder or decoder it receives: protobuf mapper ones go
 * through ResponseBeginBlockMapper, and any other format uses the plugin-generated serializer.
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
@Serializable(with = ResponseBeginBlock.KotlinxSerializer::class)
@SerialName("pelveza.abci.ResponseBeginBlock")
data class ResponseBeginBlock(
    @field:ProtobufIndex(1) val events: List<Event>,
) {
    // Uses the protobuf mapper for protobuf encoders/decoders, otherwise the delegator.
    object KotlinxSerializer : KSerializer<ResponseBeginBlock> {
        private val delegator: KSerializer<ResponseBeginBlock> = generatedSerializer()

        /**
         * Both paths share the generated descriptor, so the structure reported is the same
         * whichever path runs.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseBeginBlock) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ResponseBeginBlockMapper.serialize(value))
                // Returning here keeps the delegator from writing the value a second time.
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ResponseBeginBlock {
            if (decoder is ProtobufMapperDecoder) {
                // Reads the whole message as one byte array and hands it to the mapper, mirroring
                // serialize.
                return ResponseBeginBlockMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
