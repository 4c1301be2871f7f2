/*
 * Converts QueryDepositResponse to and from its protobuf-java counterpart, handing the nested
 * deposit to DepositMapper in each direction.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryDepositResponseMapper :
    ProtobufTypeMapper<QueryDepositResponse, QueryOuterClass.QueryDepositResponse> {
  public override val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QueryDepositResponse.getDescriptor()

  public override val parser: Parser<QueryOuterClass.QueryDepositResponse> =
      QueryOuterClass.QueryDepositResponse.parser()

  override fun convert(obj: QueryOuterClass.QueryDepositResponse): QueryDepositResponse {
    // protobuf-java getters return the default instance for an unset message field, so a response
    // with no deposit still converts to a Deposit built from default values.
    val deposit = DepositMapper.convert(obj.getDeposit())
    return QueryDepositResponse(deposit)
  }

  override fun convert(obj: QueryDepositResponse): QueryOuterClass.QueryDepositResponse {
    val java = QueryOuterClass.QueryDepositResponse.newBuilder()
    java.setDeposit(DepositMapper.convert(obj.deposit))
    return java.build()
  }
}
