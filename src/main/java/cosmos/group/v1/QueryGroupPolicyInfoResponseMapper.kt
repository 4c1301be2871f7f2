/*
 * Converts between the Kotlin QueryGroupPolicyInfoResponse data class and the generated protobuf
 * message QueryOuterClass.QueryGroupPolicyInfoResponse, in both directions. Its only field, info,
 * is handed to GroupPolicyInfoMapper each way, and the object keeps no state of its own.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryGroupPolicyInfoResponseMapper :
    ProtobufTypeMapper<QueryGroupPolicyInfoResponse, QueryOuterClass.QueryGroupPolicyInfoResponse> {

    override val descriptor: Descriptors.Descriptor
        get() = QueryOuterClass.QueryGroupPolicyInfoResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryGroupPolicyInfoResponse>
        get() = QueryOuterClass.QueryGroupPolicyInfoResponse.parser()

    /**
     * If info is unset on the protobuf side, its getter returns the default instance, and that is
     * converted like any other value.
     */
    override fun convert(obj: QueryOuterClass.QueryGroupPolicyInfoResponse): QueryGroupPolicyInfoResponse {
        return QueryGroupPolicyInfoResponse(
            GroupPolicyInfoMapper.convert(obj.info)
        )
    }

    /**
     * The builder is filled from the mapped info and built at once, so the result always has info
     * set.
     */
    override fun convert(obj: QueryGroupPolicyInfoResponse): QueryOuterClass.QueryGroupPolicyInfoResponse {
        return QueryOuterClass.QueryGroupPolicyInfoResponse.newBuilder()
            .setInfo(GroupPolicyInfoMapper.convert(obj.info))
            .build()
    }

}
