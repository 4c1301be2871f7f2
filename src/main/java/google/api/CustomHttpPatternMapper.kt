/*
 * Converts between the Kotlin CustomHttpPattern and the protobuf-java
 * com.google.api.CustomHttpPattern, and exposes that class's descriptor and parser for the
 * ProtobufTypeMapper it implements.
 */
package google.api

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object CustomHttpPatternMapper : ProtobufTypeMapper<CustomHttpPattern, com.google.api.CustomHttpPattern> {

    override val descriptor: Descriptors.Descriptor = com.google.api.CustomHttpPattern.getDescriptor()
    override val parser: Parser<com.google.api.CustomHttpPattern> = com.google.api.CustomHttpPattern.parser()

    override fun convert(obj: com.google.api.CustomHttpPattern): CustomHttpPattern =
        CustomHttpPattern(kind = obj.kind, path = obj.path)

    /**
     * Both strings pass through unchanged, and the non-null Kotlin types keep null away from the
     * protobuf-java setters.
     */
    override fun convert(obj: CustomHttpPattern): com.google.api.CustomHttpPattern =
        com.google.api.CustomHttpPattern.newBuilder().setKind(obj.kind).setPath(obj.path).build()
}
