/*
 * Converts between the Kotlin Any and protobuf-java's Any. The latter is always written fully
 * qualified because plain Any means the Kotlin class in this package.
 */
package google.protobuf

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object AnyMapper : ProtobufTypeMapper<Any, com.google.protobuf.Any> {

    override val descriptor: Descriptors.Descriptor = com.google.protobuf.Any.getDescriptor()
    override val parser: Parser<com.google.protobuf.Any> = com.google.protobuf.Any.parser()

    override fun convert(obj: com.google.protobuf.Any): Any = Any(obj.typeUrl, obj.value.toByteArray())

    /**
     * toByteArray and ByteString.copyFrom each copy, so the Kotlin array and the protobuf
     * ByteString never share storage.
     */
    override fun convert(obj: Any): com.google.protobuf.Any = com.google.protobuf.Any.newBuilder()
        .setTypeUrl(obj.typeUrl)
        .setValue(ByteString.copyFrom(obj.value))
        .build()
}
