/*
 * Maps group members between Member and Types.Member, and Member's KotlinxSerializer calls it for
 * protobuf mapper encoders and decoders. Address, weight and metadata copy straight across, while
 * addedAt goes through TimestampMapper in each direction.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MemberMapper : ProtobufTypeMapper<Member, Types.Member> {
  public override val descriptor: Descriptors.Descriptor = Types.Member.getDescriptor()

  public override val parser: Parser<Types.Member> = Types.Member.parser()

  public override fun convert(obj: Types.Member): Member = Member(
    address = obj.address,
    weight = obj.weight,
    metadata = obj.metadata,
    addedAt = google.protobuf.TimestampMapper.convert(obj.addedAt),
  )

  /**
   * Weight stays a string on both sides, so no numeric parsing or range check happens here.
   */
  public override fun convert(obj: Member): Types.Member = Types.Member.newBuilder().apply {
    setAddress(obj.address)
    setWeight(obj.weight)
    setMetadata(obj.metadata)
    setAddedAt(google.protobuf.TimestampMapper.convert(obj.addedAt))
  }.build()
}
