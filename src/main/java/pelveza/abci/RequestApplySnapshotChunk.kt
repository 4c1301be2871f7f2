/*
 * Holds one snapshot chunk to apply: its index, the raw bytes and the sender string. The format is
 * chosen when the value is serialized. A protobuf mapper encoder or decoder sends the value
 * through RequestApplySnapshotChunkMapper as protobuf bytes, and every other format falls back to
 * the plugin-generated serializer.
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
@Serializable(with = RequestApplySnapshotChunk.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestApplySnapshotChunk")
data class RequestApplySnapshotChunk(
    @ProtobufIndex(1)
    val index: UInt,
    @ProtobufIndex(2)
    val chunk: ByteArray,
    @ProtobufIndex(3)
    val sender: String
) {

    companion object

    object KotlinxSerializer : KSerializer<RequestApplySnapshotChunk> {

        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor means both paths describe the same three fields.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestApplySnapshotChunk) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RequestApplySnapshotChunkMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestApplySnapshotChunk {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper decoder passes the whole message as one byte array, and the mapper
                // parses it.
                return RequestApplySnapshotChunkMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
