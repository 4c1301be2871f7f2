/*
 * Converts between the Kotlin QueryDepositResponse and its protobuf-java counterpart, and supplies
 * the descriptor and parser taken from the generated class.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDepositResponseMapper: ProtobufTypeMapper<QueryDepositResponse, QueryOuterClass.QueryDepositResponse> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDepositResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryDepositResponse> = QueryOuterClass.QueryDepositResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryDepositResponse): QueryDepositResponse {
        // The nested deposit goes through DepositMapper. If the message has no deposit set, the
        // protobuf-java getter yields the default instance, so a Deposit is still built.
        return QueryDepositResponse(
            DepositMapper.convert(obj.deposit)
        )
    }

    override fun convert(obj: QueryDepositResponse): QueryOuterClass.QueryDepositResponse {
        return QueryOuterClass.QueryDepositResponse.newBuilder()
            .setDeposit(DepositMapper.convert(obj.deposit))
            .build()
    }
}
