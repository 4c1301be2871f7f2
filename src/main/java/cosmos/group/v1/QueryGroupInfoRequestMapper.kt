/*
 * Maps the group-info query request between its Kotlin form and the protobuf message, carrying
 * only the group id in each direction.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.getAsJavaType
import kr.jadekim.protobuf.util.getAsKotlinType

object QueryGroupInfoRequestMapper: ProtobufTypeMapper<QueryGroupInfoRequest, QueryOuterClass.QueryGroupInfoRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryGroupInfoRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryGroupInfoRequest> = QueryOuterClass.QueryGroupInfoRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryGroupInfoRequest): QueryGroupInfoRequest {
        return QueryGroupInfoRequest(
            obj.groupId.getAsKotlinType(),
        )
    }

    override fun convert(obj: QueryGroupInfoRequest): QueryOuterClass.QueryGroupInfoRequest {
        return QueryOuterClass.QueryGroupInfoRequest.newBuilder()
            .also {
                // The unsigned Kotlin id goes through getAsJavaType to fit the builder's field.
                // The reverse convert uses getAsKotlinType to bring it back.
                it.groupId = obj.groupId.getAsJavaType()
            }
            .build()
    }

}
