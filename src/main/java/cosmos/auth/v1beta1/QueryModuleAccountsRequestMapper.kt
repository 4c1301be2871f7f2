/*
 * Converts between the Kotlin QueryModuleAccountsRequest and the generated protobuf message of the
 * same name. The message has no fields, so each direction only builds a new empty instance of the
 * other type.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.auth.v1beta1.QueryOuterClass.QueryModuleAccountsRequest

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * The import gives the simple name to the protobuf class, which shadows the same-named Kotlin
 * class in this package, so the Kotlin type must be written fully qualified.
 */
object QueryModuleAccountsRequestMapper : ProtobufTypeMapper<cosmos.auth.v1beta1.QueryModuleAccountsRequest, QueryModuleAccountsRequest> {
    /**
     * The descriptor and parser come from the generated message class, which ties this mapper to
     * that exact wire type.
     */
    override val descriptor: Descriptors.Descriptor = QueryModuleAccountsRequest.getDescriptor()
    override val parser: Parser<QueryModuleAccountsRequest> = QueryModuleAccountsRequest.parser()

    override fun convert(obj: QueryModuleAccountsRequest): cosmos.auth.v1beta1.QueryModuleAccountsRequest {
        return cosmos.auth.v1beta1.QueryModuleAccountsRequest().apply {

        }
    }

    override fun convert(obj: cosmos.auth.v1beta1.QueryModuleAccountsRequest): QueryModuleAccountsRequest {
        return QueryModuleAccountsRequest.newBuilder()
            .apply {

            }
            .build()
    }

}
