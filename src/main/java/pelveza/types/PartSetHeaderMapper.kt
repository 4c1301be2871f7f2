/*
 * Converts PartSetHeader to and from the generated Types.PartSetHeader message, and
 * PartSetHeader's serializer calls into it. The total goes through the library's numeric
 * conversions, and the hash bytes are copied each way. The descriptor and parser serve the
 * ProtobufTypeMapper framework.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

@Suppress("EXPERIMENTAL_API_USAGE", "EXPERIMENTAL_UNSIGNED_LITERALS")
object PartSetHeaderMapper : ProtobufTypeMapper<PartSetHeader, Types.PartSetHeader> {

    override val descriptor: Descriptors.Descriptor = Types.PartSetHeader.getDescriptor()

    override val parser: Parser<Types.PartSetHeader> = Types.PartSetHeader.parser()

    override fun convert(obj: Types.PartSetHeader): PartSetHeader = PartSetHeader(
        total = obj.total.asKotlinType,
        hash = obj.hash.toByteArray()
    )

    override fun convert(obj: PartSetHeader): Types.PartSetHeader = Types.PartSetHeader.newBuilder().run {
        setTotal(obj.total.asJavaType)
        // copyFrom snapshots the array, so later changes to obj.hash do not reach the built
        // message.
        setHash(ByteString.copyFrom(obj.hash))
        build()
    }
}
