/*
 * Converts query requests between the RequestQuery data class and the protobuf Types.RequestQuery
 * message. It copies data between ByteArray and ByteString and passes path, height and prove
 * through unchanged.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object RequestQueryMapper : ProtobufTypeMapper<RequestQuery, Types.RequestQuery> {

    override val descriptor: Descriptors.Descriptor = Types.RequestQuery.getDescriptor()
    override val parser: Parser<Types.RequestQuery> = Types.RequestQuery.parser()

    /**
     * Unset protobuf fields read as defaults, so an empty message gives empty data, an empty path,
     * height 0 and prove false.
     */
    override fun convert(obj: Types.RequestQuery): RequestQuery {
        val `data` = obj.`data`.toByteArray()
        val path = obj.path
        val height = obj.height
        val prove = obj.prove
        return RequestQuery(`data` = `data`, path = path, height = height, prove = prove)
    }

    override fun convert(obj: RequestQuery): Types.RequestQuery = Types.RequestQuery.newBuilder().apply {
        setData(ByteString.copyFrom(obj.`data`))
        setPath(obj.path)
        setHeight(obj.height)
        setProve(obj.prove)
    }.build()
}
