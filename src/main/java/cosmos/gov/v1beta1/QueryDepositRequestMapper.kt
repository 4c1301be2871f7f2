/*
 * Converts QueryDepositRequest to and from the protobuf-java message of the same name, copying
 * both fields in each direction. The descriptor and parser come straight from the generated Java
 * class.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object QueryDepositRequestMapper :
    ProtobufTypeMapper<QueryDepositRequest, QueryOuterClass.QueryDepositRequest> {
  public override val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QueryDepositRequest.getDescriptor()

  public override val parser: Parser<QueryOuterClass.QueryDepositRequest> =
      QueryOuterClass.QueryDepositRequest.parser()

  override fun convert(obj: QueryOuterClass.QueryDepositRequest): QueryDepositRequest {
    // asKotlinType here and asJavaType in the reverse convert move the proposal id between the
    // Java-side number and Kotlin's ULong.
    val proposalId = obj.getProposalId().asKotlinType
    val depositor = obj.getDepositor()
    return QueryDepositRequest(proposalId, depositor)
  }

  override fun convert(obj: QueryDepositRequest): QueryOuterClass.QueryDepositRequest {
    val java = QueryOuterClass.QueryDepositRequest.newBuilder()
    java.setProposalId(obj.proposalId.asJavaType)
    java.setDepositor(obj.depositor)
    return java.build()
  }
}
