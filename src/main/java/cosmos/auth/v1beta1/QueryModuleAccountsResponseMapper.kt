/*
 * Maps between the Kotlin QueryModuleAccountsResponse and its generated protobuf message. Each
 * account is converted element by element through AnyMapper in both directions, so list order is
 * kept, and an empty list maps to an empty list.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.auth.v1beta1.QueryOuterClass.QueryModuleAccountsResponse

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryModuleAccountsResponseMapper :
    ProtobufTypeMapper<cosmos.auth.v1beta1.QueryModuleAccountsResponse, QueryModuleAccountsResponse> {
    override val descriptor: Descriptors.Descriptor = QueryModuleAccountsResponse.getDescriptor()
    override val parser: Parser<QueryModuleAccountsResponse> = QueryModuleAccountsResponse.parser()

    override fun convert(obj: QueryModuleAccountsResponse): cosmos.auth.v1beta1.QueryModuleAccountsResponse {
        // The Kotlin type is fully qualified because the imported protobuf class shadows its
        // simple name.
        return cosmos.auth.v1beta1.QueryModuleAccountsResponse(
            accounts = obj.accountsList.map { AnyMapper.convert(it) },
        )
    }

    override fun convert(obj: cosmos.auth.v1beta1.QueryModuleAccountsResponse): QueryModuleAccountsResponse {
        return QueryModuleAccountsResponse.newBuilder()
            .apply {
                // The builder starts fresh, so addAllAccounts leaves exactly the converted
                // accounts, in order.
                addAllAccounts(obj.accounts.map { AnyMapper.convert(it) })
            }
            .build()
    }

}
