/*
 * Copies the one denom field between the Kotlin QuerySupplyOfRequest and the protobuf
 * QueryOuterClass.QuerySupplyOfRequest in both directions. It also exposes that message's
 * descriptor and parser, as the ProtobufTypeMapper contract requires.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QuerySupplyOfRequestMapper :
    ProtobufTypeMapper<QuerySupplyOfRequest, QueryOuterClass.QuerySupplyOfRequest> {
    override fun convert(obj: QuerySupplyOfRequest): QueryOuterClass.QuerySupplyOfRequest =
        QueryOuterClass.QuerySupplyOfRequest.newBuilder()
            .apply {
                this.denom = obj.denom
            }
            .build()

    /**
     * The protobuf string getter returns an empty string when the field is unset, never null, so
     * the non-null denom always gets a value.
     */
    override fun convert(obj: QueryOuterClass.QuerySupplyOfRequest): QuerySupplyOfRequest =
        QuerySupplyOfRequest(
            denom = obj.denom
        )

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QuerySupplyOfRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QuerySupplyOfRequest> =
        QueryOuterClass.QuerySupplyOfRequest.parser()
}
