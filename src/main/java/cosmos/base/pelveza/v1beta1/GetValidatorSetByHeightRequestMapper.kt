/*
 * Translates GetValidatorSetByHeightRequest to and from its protobuf message field by field. It
 * hands the nested pagination to PageRequestMapper in both directions, so the two conversions stay
 * symmetric.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object GetValidatorSetByHeightRequestMapper : ProtobufTypeMapper<GetValidatorSetByHeightRequest,
    Query.GetValidatorSetByHeightRequest> {
  public override val descriptor: Descriptors.Descriptor =
      Query.GetValidatorSetByHeightRequest.getDescriptor()

  public override val parser: Parser<Query.GetValidatorSetByHeightRequest> =
      Query.GetValidatorSetByHeightRequest.parser()

  override fun convert(obj: Query.GetValidatorSetByHeightRequest): GetValidatorSetByHeightRequest {
    // Reading pagination from a message that never set it yields the protobuf default instance, so
    // the Kotlin side always gets a non-null PageRequest; an unset height reads as 0.
    return GetValidatorSetByHeightRequest(height = obj.height, pagination =
        PageRequestMapper.convert(obj.pagination))
  }

  override fun convert(obj: GetValidatorSetByHeightRequest): Query.GetValidatorSetByHeightRequest {
    val builder = Query.GetValidatorSetByHeightRequest.newBuilder()
    builder.setHeight(obj.height)
    builder.setPagination(PageRequestMapper.convert(obj.pagination))
    return builder.build()
  }
}
