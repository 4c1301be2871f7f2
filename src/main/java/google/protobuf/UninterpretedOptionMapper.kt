/*
 * Converts the protobuf UninterpretedOption message to a Kotlin UninterpretedOption value and
 * back, with its repeated name parts handled by the nested NamePartMapper. Going from proto to
 * Kotlin, each optional scalar is read only when its has-check is true, so unset fields become
 * null. Going from Kotlin to proto, a builder field is set only for non-null values. Name parts
 * keep their list order in both directions. The descriptor and parser properties give the
 * ProtobufTypeMapper contract the protobuf message type.
 */
package google.protobuf

import com.google.protobuf.ByteString
import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object UninterpretedOptionMapper : ProtobufTypeMapper<UninterpretedOption, DescriptorProtos.UninterpretedOption> {

    override val descriptor: Descriptors.Descriptor = DescriptorProtos.UninterpretedOption.getDescriptor()
    override val parser: Parser<DescriptorProtos.UninterpretedOption> = DescriptorProtos.UninterpretedOption.parser()

    /**
     * Absent values arrive here as null, so converting back leaves them unset.
     */
    override fun convert(obj: DescriptorProtos.UninterpretedOption): UninterpretedOption = UninterpretedOption(
            obj.nameList.map { NamePartMapper.convert(it) },
            obj.identifierValue.takeIf { obj.hasIdentifierValue() },
            obj.positiveIntValue.takeIf { obj.hasPositiveIntValue() }?.asKotlinType,
            obj.negativeIntValue.takeIf { obj.hasNegativeIntValue() },
            obj.doubleValue.takeIf { obj.hasDoubleValue() },
            obj.stringValue.takeIf { obj.hasStringValue() }?.toByteArray(),
            obj.aggregateValue.takeIf { obj.hasAggregateValue() }
    )

    override fun convert(obj: UninterpretedOption): DescriptorProtos.UninterpretedOption = DescriptorProtos.UninterpretedOption.newBuilder()
        .apply {
            addAllName(obj.name.map { NamePartMapper.convert(it) })
            obj.identifierValue?.let { identifierValue = it }
            // asJavaType is the counterpart of the asKotlinType applied when positiveIntValue is
            // read from the message.
            obj.positiveIntValue?.let { positiveIntValue = it.asJavaType }
            obj.negativeIntValue?.let { negativeIntValue = it }
            obj.doubleValue?.let { doubleValue = it }
            // ByteString.copyFrom copies the array, so later changes to the Kotlin byte array do
            // not reach the built message.
            obj.stringValue?.let { stringValue = ByteString.copyFrom(it) }
            obj.aggregateValue?.let { aggregateValue = it }
        }
        .build()

    /**
     * Maps one element of the name list, copying both fields as they stand with no presence check,
     * unlike the optional scalars of the outer message.
     */
    object NamePartMapper : ProtobufTypeMapper<UninterpretedOption.NamePart, DescriptorProtos.UninterpretedOption.NamePart> {

        override val descriptor: Descriptors.Descriptor = DescriptorProtos.UninterpretedOption.NamePart.getDescriptor()
        override val parser: Parser<DescriptorProtos.UninterpretedOption.NamePart> = DescriptorProtos.UninterpretedOption.NamePart.parser()

        override fun convert(obj: DescriptorProtos.UninterpretedOption.NamePart): UninterpretedOption.NamePart = UninterpretedOption.NamePart(
                obj.namePart,
                obj.isExtension
        )

        // Both setters are always called, so the built message always has name_part and
        // is_extension present.
        override fun convert(obj: UninterpretedOption.NamePart): DescriptorProtos.UninterpretedOption.NamePart = DescriptorProtos.UninterpretedOption.NamePart.newBuilder()
            .setNamePart(obj.namePart)
            .setIsExtension(obj.isExtension)
            .build()

    }

}
