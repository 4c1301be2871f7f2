/*
 * Converts QueryBalanceResponse to and from the generated protobuf message. The asJavaType and
 * asKotlinType helpers cross between Kotlin's unsigned ULong and the message's Java-side number
 * type.
 */
package cosmos.nft.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object QueryBalanceResponseMapper : ProtobufTypeMapper<QueryBalanceResponse,
    QueryOuterClass.QueryBalanceResponse> {
  override public val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QueryBalanceResponse.getDescriptor()

  override public val parser: Parser<QueryOuterClass.QueryBalanceResponse> =
      QueryOuterClass.QueryBalanceResponse.parser()

  override fun convert(obj: QueryBalanceResponse): QueryOuterClass.QueryBalanceResponse =
      QueryOuterClass.QueryBalanceResponse.newBuilder().apply {
  	    // ULong is a Kotlin-only type, so it goes through asJavaType before it reaches the
  	    // generated builder.
  	    this.amount = obj.amount.asJavaType
  	}.build()

  override fun convert(obj: QueryOuterClass.QueryBalanceResponse): QueryBalanceResponse =
      QueryBalanceResponse(
      amount = obj.getAmount().asKotlinType,
  )
}
