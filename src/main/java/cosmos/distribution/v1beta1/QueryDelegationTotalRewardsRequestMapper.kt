/*
 * Copies the delegator address between the Kotlin request and the protobuf-generated message. The
 * descriptor and parser are taken from the generated class, and the address string is passed
 * through unchanged in both directions.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryDelegationTotalRewardsRequestMapper :
    ProtobufTypeMapper<QueryDelegationTotalRewardsRequest, QueryOuterClass.QueryDelegationTotalRewardsRequest> {
  override val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QueryDelegationTotalRewardsRequest.getDescriptor()

  override val parser: Parser<QueryOuterClass.QueryDelegationTotalRewardsRequest> =
      QueryOuterClass.QueryDelegationTotalRewardsRequest.parser()

  /**
   * Proto3 string getters return a default rather than null when the field is absent, so the
   * non-null property is always filled.
   */
  override fun convert(obj: QueryOuterClass.QueryDelegationTotalRewardsRequest): QueryDelegationTotalRewardsRequest =
      QueryDelegationTotalRewardsRequest(obj.delegatorAddress)

  override fun convert(obj: QueryDelegationTotalRewardsRequest): QueryOuterClass.QueryDelegationTotalRewardsRequest {
    val builder = QueryOuterClass.QueryDelegationTotalRewardsRequest.newBuilder()
    // Kotlin's non-null String type keeps null away from the protobuf setter.
    builder.setDelegatorAddress(obj.delegatorAddress)
    return builder.build()
  }
}
