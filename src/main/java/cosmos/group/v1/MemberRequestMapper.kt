/*
 * Maps request-side members between MemberRequest and Types.MemberRequest, and MemberRequest's
 * KotlinxSerializer uses it for protobuf mapper encoders and decoders. Unlike MemberMapper, there
 * is no timestamp, so all three string fields copy directly in both directions.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MemberRequestMapper : ProtobufTypeMapper<MemberRequest, Types.MemberRequest> {
  public override val descriptor: Descriptors.Descriptor =
      Types.MemberRequest.getDescriptor()

  public override val parser: Parser<Types.MemberRequest> = Types.MemberRequest.parser()

  public override fun convert(obj: Types.MemberRequest): MemberRequest = MemberRequest(
    address = obj.address,
    weight = obj.weight,
    metadata = obj.metadata,
  )

  public override fun convert(obj: MemberRequest): Types.MemberRequest =
      Types.MemberRequest.newBuilder().apply {
    setAddress(obj.address)
    setWeight(obj.weight)
    setMetadata(obj.metadata)
  }.build()
}
