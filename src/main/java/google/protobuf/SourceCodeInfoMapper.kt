/*
 * Converts protobuf-java SourceCodeInfo messages to and from the Kotlin SourceCodeInfo model, in
 * both directions. The outer mapper handles only the location list and passes each element to the
 * nested LocationMapper, so the locations keep their order both ways. Each mapper exposes its
 * message descriptor and parser through ProtobufTypeMapper.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SourceCodeInfoMapper : ProtobufTypeMapper<SourceCodeInfo, DescriptorProtos.SourceCodeInfo> {

    override val descriptor: Descriptors.Descriptor = DescriptorProtos.SourceCodeInfo.getDescriptor()
    override val parser: Parser<DescriptorProtos.SourceCodeInfo> = DescriptorProtos.SourceCodeInfo.parser()

    override fun convert(obj: DescriptorProtos.SourceCodeInfo): SourceCodeInfo {
        return SourceCodeInfo(
            obj.locationList.map { LocationMapper.convert(it) }
        )
    }

    override fun convert(obj: SourceCodeInfo): DescriptorProtos.SourceCodeInfo {
        return DescriptorProtos.SourceCodeInfo.newBuilder()
            .apply {
                // Each Kotlin location is converted before it is appended to the fresh builder, so
                // the built message keeps the model's location order.
                addAllLocation(obj.location.map { LocationMapper.convert(it) })
            }
            .build()
    }

    object LocationMapper : ProtobufTypeMapper<SourceCodeInfo.Location, DescriptorProtos.SourceCodeInfo.Location> {

        override val descriptor: Descriptors.Descriptor = DescriptorProtos.SourceCodeInfo.Location.getDescriptor()
        override val parser: Parser<DescriptorProtos.SourceCodeInfo.Location> = DescriptorProtos.SourceCodeInfo.Location.parser()

        override fun convert(obj: DescriptorProtos.SourceCodeInfo.Location): SourceCodeInfo.Location {
            // The has-checks turn an unset comment into null, while a comment that was set to an
            // empty string stays an empty string. The reverse conversion leaves a null comment
            // unset, so whether a comment is present survives a round trip.
            return SourceCodeInfo.Location(
                obj.pathList.map { it },
                obj.spanList.map { it },
                obj.leadingComments.takeIf { obj.hasLeadingComments() },
                obj.trailingComments.takeIf { obj.hasTrailingComments() },
                obj.leadingDetachedCommentsList.map { it }
            )
        }

        override fun convert(obj: SourceCodeInfo.Location): DescriptorProtos.SourceCodeInfo.Location {
            return DescriptorProtos.SourceCodeInfo.Location.newBuilder().apply {
                // Each path and span element goes through toInt before it is added to the
                // builder's repeated field.
                addAllPath(obj.path.map { it.toInt() })
                addAllSpan(obj.span.map { it.toInt() })

                // Protobuf builders reject null strings, so a null comment is left unset.
                obj.leadingComments?.let { setLeadingComments(it) }
                obj.trailingComments?.let { setTrailingComments(it) }
                // Detached comments are copied in list order, and an empty list adds nothing.
                addAllLeadingDetachedComments(obj.leadingDetachedComments.map { it })
            }
                .build()
        }

    }

}
