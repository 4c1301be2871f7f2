/*
 * Converts QuerySupplyOfResponse to and from the protobuf QueryOuterClass.QuerySupplyOfResponse,
 * handing the nested amount to CoinMapper in each direction. It also supplies the message's
 * descriptor and parser.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QuerySupplyOfResponseMapper :
    ProtobufTypeMapper<QuerySupplyOfResponse, QueryOuterClass.QuerySupplyOfResponse> {
    override fun convert(obj: QuerySupplyOfResponse): QueryOuterClass.QuerySupplyOfResponse =
        QueryOuterClass.QuerySupplyOfResponse.newBuilder()
            .apply {
                this.amount = CoinMapper.convert(obj.amount)
            }
            .build()

    override fun convert(obj: QueryOuterClass.QuerySupplyOfResponse): QuerySupplyOfResponse =
        QuerySupplyOfResponse(
            amount = CoinMapper.convert(obj.amount)
        )

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QuerySupplyOfResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QuerySupplyOfResponse> =
        QueryOuterClass.QuerySupplyOfResponse.parser()
}
