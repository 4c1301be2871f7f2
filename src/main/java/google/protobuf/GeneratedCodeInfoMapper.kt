/*
 * Converts protobuf GeneratedCodeInfo messages to and from Kotlin GeneratedCodeInfo values, in
 * both directions. The outer mapper handles only the annotation list and hands each element to the
 * nested AnnotationMapper, which copies the path list, the optional scalar fields and the semantic
 * enum. The descriptor and parser fields give the ProtobufTypeMapper interface the matching
 * protobuf message type.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GeneratedCodeInfoMapper: ProtobufTypeMapper<GeneratedCodeInfo, DescriptorProtos.GeneratedCodeInfo> {

    override val descriptor: Descriptors.Descriptor = DescriptorProtos.GeneratedCodeInfo.getDescriptor()
    override val parser: Parser<DescriptorProtos.GeneratedCodeInfo> = DescriptorProtos.GeneratedCodeInfo.parser()

    override fun convert(obj: DescriptorProtos.GeneratedCodeInfo): GeneratedCodeInfo {
        return GeneratedCodeInfo(
        obj.annotationList.map { AnnotationMapper.convert(it) })
    }

    override fun convert(obj: GeneratedCodeInfo): DescriptorProtos.GeneratedCodeInfo {
        return DescriptorProtos.GeneratedCodeInfo.newBuilder().apply {
            // Annotations are mapped one by one in list order, so their order in the message is
            // kept.
            addAllAnnotation(obj.annotation.map { AnnotationMapper.convert(it) })
        }.build()
    }

    object AnnotationMapper: ProtobufTypeMapper<GeneratedCodeInfo.Annotation, DescriptorProtos.GeneratedCodeInfo.Annotation> {

        override val descriptor: Descriptors.Descriptor = DescriptorProtos.GeneratedCodeInfo.Annotation.getDescriptor()
        override val parser: Parser<DescriptorProtos.GeneratedCodeInfo.Annotation> = DescriptorProtos.GeneratedCodeInfo.Annotation.parser()

        override fun convert(obj: DescriptorProtos.GeneratedCodeInfo.Annotation): GeneratedCodeInfo.Annotation {
            // A missing field comes back as null, not as its default.
            return GeneratedCodeInfo.Annotation(
            obj.pathList.map { it },
            obj.sourceFile.takeIf { obj.hasSourceFile() },
            obj.begin.takeIf { obj.hasBegin() },
            obj.end.takeIf { obj.hasEnd() },
            obj.semantic.takeIf { obj.hasSemantic() }?.let { GeneratedCodeInfo.Annotation.Semantic.forNumber(it.number) })
        }

        /**
         * Only non-null fields are set on the builder, so a null stays unset and converts back to
         * null through the has checks above.
         */
        override fun convert(obj: GeneratedCodeInfo.Annotation): DescriptorProtos.GeneratedCodeInfo.Annotation {
            return DescriptorProtos.GeneratedCodeInfo.Annotation.newBuilder().apply {
                addAllPath(obj.path.map { it })
                obj.sourceFile?.let { setSourceFile(it) }
                obj.begin?.let { setBegin(it) }
                obj.end?.let { setEnd(it) }
                // The two enum types are matched by numeric value, not by name.
                obj.semantic?.let { setSemantic(it.let { DescriptorProtos.GeneratedCodeInfo.Annotation.Semantic.forNumber(it.number) }) }
            }.build()
        }

    }
}
