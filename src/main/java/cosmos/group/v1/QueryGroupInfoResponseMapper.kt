/*
 * Converts both ways between the Kotlin QueryGroupInfoResponse and the protobuf-java
 * QueryOuterClass message, and hands the nested info field to GroupInfoMapper. The descriptor and
 * parser come from the generated Java class for the ProtobufTypeMapper base.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryGroupInfoResponseMapper : ProtobufTypeMapper<QueryGroupInfoResponse, QueryOuterClass.QueryGroupInfoResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryGroupInfoResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryGroupInfoResponse> = QueryOuterClass.QueryGroupInfoResponse.parser()

    /**
     * Reading obj.info on an unset field gives protobuf-java's default instance, so an empty
     * GroupInfo results rather than null.
     */
    override fun convert(obj: QueryOuterClass.QueryGroupInfoResponse): QueryGroupInfoResponse {
        return QueryGroupInfoResponse(
            info = GroupInfoMapper.convert(obj.info)
        )
    }

    override fun convert(obj: QueryGroupInfoResponse): QueryOuterClass.QueryGroupInfoResponse {
        return QueryOuterClass.QueryGroupInfoResponse.newBuilder().apply {
            info = GroupInfoMapper.convert(obj.info)
        }.build()
    }

}
