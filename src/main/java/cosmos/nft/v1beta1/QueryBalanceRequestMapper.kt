/*
 * Converts a QueryBalanceRequest to and from the generated QueryOuterClass.QueryBalanceRequest,
 * copying classId and owner unchanged. The descriptor and parser come from the generated class.
 */
package cosmos.nft.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryBalanceRequestMapper : ProtobufTypeMapper<QueryBalanceRequest,
    QueryOuterClass.QueryBalanceRequest> {
  override public val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QueryBalanceRequest.getDescriptor()

  override public val parser: Parser<QueryOuterClass.QueryBalanceRequest> =
      QueryOuterClass.QueryBalanceRequest.parser()

  override fun convert(obj: QueryBalanceRequest): QueryOuterClass.QueryBalanceRequest =
      QueryOuterClass.QueryBalanceRequest.newBuilder().apply {
  	    // Generated protobuf builder setters reject null. These Kotlin properties are non-null
  	    // Strings, so each value is passed straight through.
  	    this.classId = obj.classId
  	    this.owner = obj.owner
  	}.build()

  override fun convert(obj: QueryOuterClass.QueryBalanceRequest): QueryBalanceRequest =
      QueryBalanceRequest(
      classId = obj.getClassId(),
      owner = obj.getOwner(),
  )
}
