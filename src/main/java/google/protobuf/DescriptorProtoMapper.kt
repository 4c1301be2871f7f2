/*
 * Converts protobuf-java's DescriptorProto and its nested ExtensionRange and ReservedRange
 * messages to and from Kotlin types of the same names, in both directions. Reading from protobuf
 * checks each has-flag, so an unset optional scalar or message becomes null instead of the type's
 * default value. Building goes the other way: only non-null values are set, so field presence
 * survives a round trip. Nested message types recurse through this same object, while fields,
 * enums, oneofs and options are handed to the matching sibling mappers.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DescriptorProtoMapper :
    ProtobufTypeMapper<DescriptorProto, DescriptorProtos.DescriptorProto> {

    /**
     * Overrides required by ProtobufTypeMapper, taken straight from the generated DescriptorProto
     * class.
     */
    override val descriptor: Descriptors.Descriptor = DescriptorProtos.DescriptorProto.getDescriptor()
    override val parser: Parser<DescriptorProtos.DescriptorProto> =
        DescriptorProtos.DescriptorProto.parser()

    /**
     * Unset name and options read as null; unset lists read as empty lists.
     */
    override fun convert(obj: DescriptorProtos.DescriptorProto): DescriptorProto {
        // The recursive convert on nestedType descends one call per nesting level, and every list
        // keeps the order the protobuf message gives it.
        return DescriptorProto(
            name = obj.name.takeIf { obj.hasName() },
            field = obj.fieldList.map { FieldDescriptorProtoMapper.convert(it) },
            extension = obj.extensionList.map { FieldDescriptorProtoMapper.convert(it) },
            nestedType = obj.nestedTypeList.map { convert(it) },
            enumType = obj.enumTypeList.map { EnumDescriptorProtoMapper.convert(it) },
            extensionRange = obj.extensionRangeList.map { ExtensionRangeMapper.convert(it) },
            oneofDecl = obj.oneofDeclList.map { OneofDescriptorProtoMapper.convert(it) },
            options = if (obj.hasOptions()) MessageOptionsMapper.convert(obj.options) else null,
            reservedRange = obj.reservedRangeList.map { ReservedRangeMapper.convert(it) },
            reservedName = obj.reservedNameList.map { it },
        )
    }

    /**
     * An empty Kotlin list adds nothing, which leaves the repeated field empty, matching what the
     * other direction reads back as an empty list.
     */
    override fun convert(obj: DescriptorProto): DescriptorProtos.DescriptorProto {
        return DescriptorProtos.DescriptorProto.newBuilder().apply {
            // A null name is skipped rather than set, so hasName() stays false on the built
            // message.
            obj.name?.let { setName(it) }
            addAllField(obj.field.map { FieldDescriptorProtoMapper.convert(it) })
            addAllExtension(obj.extension.map { FieldDescriptorProtoMapper.convert(it) })
            addAllNestedType(obj.nestedType.map { convert(it) })
            addAllEnumType(obj.enumType.map { EnumDescriptorProtoMapper.convert(it) })
            addAllExtensionRange(obj.extensionRange.map { ExtensionRangeMapper.convert(it) })
            addAllOneofDecl(obj.oneofDecl.map { OneofDescriptorProtoMapper.convert(it) })
            // Null options leave the field unset.
            obj.options?.let { setOptions(MessageOptionsMapper.convert(it)) }
            addAllReservedRange(obj.reservedRange.map { ReservedRangeMapper.convert(it) })
            // Names are plain strings and are added without conversion.
            addAllReservedName(obj.reservedName)
        }.build()
    }

    /**
     * Maps the range of field numbers that a message opens to extensions, together with that
     * range's own options.
     */
    object ExtensionRangeMapper :
        ProtobufTypeMapper<DescriptorProto.ExtensionRange, DescriptorProtos.DescriptorProto.ExtensionRange> {

        override val descriptor: Descriptors.Descriptor =
            DescriptorProtos.DescriptorProto.ExtensionRange.getDescriptor()
        override val parser: Parser<DescriptorProtos.DescriptorProto.ExtensionRange> =
            DescriptorProtos.DescriptorProto.ExtensionRange.parser()

        override fun convert(
            obj: DescriptorProtos.DescriptorProto.ExtensionRange
        ): DescriptorProto.ExtensionRange {
            // For example, a range with only start=5 set gives start=5 and end=null, and
            // converting it back sets only start, so hasEnd() stays false.
            return DescriptorProto.ExtensionRange(
                start = obj.start.takeIf { obj.hasStart() },
                end = obj.end.takeIf { obj.hasEnd() },
                options = if (obj.hasOptions()) ExtensionRangeOptionsMapper.convert(obj.options) else null,
            )
        }

        override fun convert(
            obj: DescriptorProto.ExtensionRange
        ): DescriptorProtos.DescriptorProto.ExtensionRange {
            return DescriptorProtos.DescriptorProto.ExtensionRange.newBuilder().apply {
                obj.start?.let { setStart(it) }
                obj.end?.let { setEnd(it) }
                // Options are set only when present, so hasOptions() keeps its value through a
                // round trip.
                obj.options?.let {
                    setOptions(ExtensionRangeOptionsMapper.convert(it))
                }
            }.build()
        }
    }

    /**
     * Handles the nested ReservedRange message in both directions, with the same rule that null
     * means unset.
     */
    object ReservedRangeMapper :
        ProtobufTypeMapper<DescriptorProto.ReservedRange, DescriptorProtos.DescriptorProto.ReservedRange> {

        override val descriptor: Descriptors.Descriptor =
            DescriptorProtos.DescriptorProto.ReservedRange.getDescriptor()
        override val parser: Parser<DescriptorProtos.DescriptorProto.ReservedRange> =
            DescriptorProtos.DescriptorProto.ReservedRange.parser()

        /**
         * A null start or end is left unset on the builder rather than written as a value.
         */
        override fun convert(obj: DescriptorProto.ReservedRange): DescriptorProtos.DescriptorProto.ReservedRange {
            return DescriptorProtos.DescriptorProto.ReservedRange.newBuilder().apply {
                obj.start?.let { setStart(it) }
                obj.end?.let { setEnd(it) }
            }.build()
        }

        /**
         * Unset start or end reads as null.
         */
        override fun convert(obj: DescriptorProtos.DescriptorProto.ReservedRange): DescriptorProto.ReservedRange {
            return DescriptorProto.ReservedRange(
                start = obj.start.takeIf { obj.hasStart() },
                end = obj.end.takeIf { obj.hasEnd() },
            )
        }
    }
}
