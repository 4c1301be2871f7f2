/*
 * Converts account query responses between the Kotlin data class and the generated protobuf
 * message. The account field goes through AnyMapper in both directions. The account therefore
 * stays in its packed Any form on both sides and is not unpacked into a concrete account type
 * here.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryAccountResponseMapper: ProtobufTypeMapper<QueryAccountResponse, QueryOuterClass.QueryAccountResponse> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryAccountResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryAccountResponse> = QueryOuterClass.QueryAccountResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryAccountResponse): QueryAccountResponse {
        return QueryAccountResponse(
            account = AnyMapper.convert(obj.account)
        )
    }

    override fun convert(obj: QueryAccountResponse): QueryOuterClass.QueryAccountResponse {
        return QueryOuterClass.QueryAccountResponse.newBuilder().apply {
            account = AnyMapper.convert(obj.account)
        }.build()
    }
}
