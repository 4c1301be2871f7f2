/*
 * Describes a request for one snapshot chunk and lets it be serialized two ways. The custom
 * serializer checks what kind of encoder or decoder it was given. The protobuf mapper kind sends
 * the value through RequestLoadSnapshotChunkMapper and reads whole messages as a byte array. Any
 * other format falls back to the serializer the plugin generates from the class's fields.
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

/**
 * Request to load one snapshot chunk.
 *
 * height is the snapshot height, format is the snapshot format and
 * chunk is the index of the chunk to load.
 */
@KeepGeneratedSerializer
@Serializable(with = RequestLoadSnapshotChunk.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestLoadSnapshotChunk")
public data class RequestLoadSnapshotChunk(
    @ProtobufIndex(1) 
    public val height: ULong,
    @ProtobufIndex(2) 
    public val format: UInt,
    @ProtobufIndex(3) 
    public val chunk: UInt,
) {
    public object KotlinxSerializer : KSerializer<RequestLoadSnapshotChunk> {
        private val delegator: KSerializer<RequestLoadSnapshotChunk> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: RequestLoadSnapshotChunk) {
            if (encoder is ProtobufMapperEncoder) {
                val out = RequestLoadSnapshotChunkMapper.serialize(value)
                encoder.encodeValue(out)
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestLoadSnapshotChunk {
            return if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as one byte array, which the mapper turns into the
                // data class.
                val decoded = decoder.decodeByteArray()
                RequestLoadSnapshotChunkMapper.deserialize(decoded)
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
