/*
 * Converts between the Kotlin QueryClassRequest and the protobuf-java
 * QueryOuterClass.QueryClassRequest by copying the single classId field in each direction. It also
 * supplies the message descriptor and parser that the ProtobufTypeMapper interface requires.
 */
package cosmos.nft.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object QueryClassRequestMapper : ProtobufTypeMapper<QueryClassRequest, QueryOuterClass.QueryClassRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryClassRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryClassRequest> = QueryOuterClass.QueryClassRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryClassRequest) = QueryClassRequest(
        obj.classId
    )

    override fun convert(obj: QueryClassRequest) = QueryOuterClass.QueryClassRequest.newBuilder()
        .setClassId(obj.classId)
        .build()

}
