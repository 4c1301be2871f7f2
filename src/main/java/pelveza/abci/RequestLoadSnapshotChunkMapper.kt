/*
 * Converts between the data class and the generated protobuf message
 * Types.RequestLoadSnapshotChunk, copying height, format and chunk in each direction. The
 * descriptor and parser give the ProtobufTypeMapper interface the message's schema and parsing,
 * and asKotlinType and asJavaType adapt the unsigned Kotlin fields.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object RequestLoadSnapshotChunkMapper : 
        ProtobufTypeMapper<RequestLoadSnapshotChunk, Types.RequestLoadSnapshotChunk> {
    override val descriptor: Descriptors.Descriptor =
            Types.RequestLoadSnapshotChunk.getDescriptor()

    override val parser: Parser<Types.RequestLoadSnapshotChunk> =
            Types.RequestLoadSnapshotChunk.parser()

    override fun convert(obj: Types.RequestLoadSnapshotChunk): RequestLoadSnapshotChunk = with(obj) {
        RequestLoadSnapshotChunk(height = height.asKotlinType, format = format.asKotlinType,
            chunk = chunk.asKotlinType,
        )
    }

    override fun convert(obj: RequestLoadSnapshotChunk): Types.RequestLoadSnapshotChunk = with(obj) {
        Types.RequestLoadSnapshotChunk.newBuilder().apply {
            // The obj prefix is needed: inside apply a bare height names the builder's property,
            // which shadows the data class field brought in by with.
            height = obj.height.asJavaType
            format = obj.format.asJavaType
            chunk = obj.chunk.asJavaType
        }.build()
    }
}
