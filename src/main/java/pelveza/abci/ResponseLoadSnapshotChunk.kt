/*
 * Declares ResponseLoadSnapshotChunk, which holds one byte-array chunk, and gives it a custom
 * kotlinx serializer that chooses a path by format. Protobuf mapper encoders and decoders go
 * through ResponseLoadSnapshotChunkMapper. Every other format falls back to the generated
 * serializer that @KeepGeneratedSerializer keeps.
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
@Serializable(with = ResponseLoadSnapshotChunk.KotlinxSerializer::class)
@SerialName("pelveza.abci.ResponseLoadSnapshotChunk")
data class ResponseLoadSnapshotChunk(@ProtobufIndex(1) val chunk: ByteArray) {

    object KotlinxSerializer : KSerializer<ResponseLoadSnapshotChunk> {

        /**
         * The generated serializer serves as the fallback and also supplies the descriptor, so
         * both paths report the same shape.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseLoadSnapshotChunk) {
            // A protobuf mapper encoder gets the whole value as the mapper's serialized form in
            // one encodeValue call. The return keeps the generated serializer from writing it a
            // second time.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ResponseLoadSnapshotChunkMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ResponseLoadSnapshotChunk {
            // This mirrors serialize: the mapper parses the decoder's raw bytes instead of
            // decoding field by field.
            if (decoder is ProtobufMapperDecoder) {
                return ResponseLoadSnapshotChunkMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
