/*
 * Converts enum descriptor messages between the protobuf-java form and a Kotlin class, in both
 * directions. Nested values, options and reserved ranges are handed to their own mappers. Optional
 * fields become nullable properties, chosen by has-checks, and repeated fields become lists in the
 * same order.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object EnumDescriptorProtoMapper :
  ProtobufTypeMapper<EnumDescriptorProto, DescriptorProtos.EnumDescriptorProto> {

  override val descriptor: Descriptors.Descriptor = DescriptorProtos.EnumDescriptorProto.getDescriptor()

  override val parser: Parser<DescriptorProtos.EnumDescriptorProto> = DescriptorProtos.EnumDescriptorProto.parser()

  /**
   * A missing name or options arrives here as null, so converting back leaves them unset.
   */
  override fun convert(obj: DescriptorProtos.EnumDescriptorProto) = with(obj) {
    EnumDescriptorProto(
      name = name.takeIf { hasName() },
      value = valueList.map { EnumValueDescriptorProtoMapper.convert(it) },
      options = if (hasOptions()) EnumOptionsMapper.convert(options) else null,
      reservedRange = reservedRangeList.map { EnumReservedRangeMapper.convert(it) },
      reservedName = reservedNameList.map { it }
    )
  }

  override fun convert(obj: EnumDescriptorProto) = DescriptorProtos.EnumDescriptorProto.newBuilder().apply {
    // A field is set only when its value is non-null, so null leaves the builder field unset
    // rather than cleared.
    obj.name?.let { name = it }
    // addAllValue appends in list order, so the order of the values is kept.
    addAllValue(obj.value.map { EnumValueDescriptorProtoMapper.convert(it) })
    obj.options?.let { options = EnumOptionsMapper.convert(it) }
    addAllReservedRange(obj.reservedRange.map { EnumReservedRangeMapper.convert(it) })
    addAllReservedName(obj.reservedName.map { it })
  }.build()

  object EnumReservedRangeMapper :
    ProtobufTypeMapper<EnumDescriptorProto.EnumReservedRange, DescriptorProtos.EnumDescriptorProto.EnumReservedRange> {

    override val descriptor: Descriptors.Descriptor = DescriptorProtos.EnumDescriptorProto.EnumReservedRange.getDescriptor()

    override val parser: Parser<DescriptorProtos.EnumDescriptorProto.EnumReservedRange> = DescriptorProtos.EnumDescriptorProto.EnumReservedRange.parser()

    override fun convert(obj: DescriptorProtos.EnumDescriptorProto.EnumReservedRange) = with(obj) {
      // Start and end are checked on their own, so a range may carry just one bound.
      EnumDescriptorProto.EnumReservedRange(
        start = start.takeIf { hasStart() },
        end = end.takeIf { hasEnd() }
      )
    }

    override fun convert(obj: EnumDescriptorProto.EnumReservedRange) =
      DescriptorProtos.EnumDescriptorProto.EnumReservedRange.newBuilder().apply {
        // A null bound stays unset in the built range.
        obj.start?.let { start = it }
        obj.end?.let { end = it }
      }.build()
  }
}
