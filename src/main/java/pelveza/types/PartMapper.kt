/*
 * Converts between the Kotlin Part and the generated protobuf message Types.Part in both
 * directions, field by field. The nested proof is handed to ProofMapper each way. The descriptor
 * and parser give the mapper framework the message's schema and parsing.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType
import pelveza.crypto.ProofMapper

@Suppress("EXPERIMENTAL_API_USAGE", "EXPERIMENTAL_UNSIGNED_LITERALS")
object PartMapper : ProtobufTypeMapper<Part, Types.Part> {

    override val descriptor: Descriptors.Descriptor = Types.Part.getDescriptor()

    override val parser: Parser<Types.Part> = Types.Part.parser()

    override fun convert(obj: Types.Part): Part = Part(
        index = obj.index.asKotlinType,
        bytes = obj.bytes.toByteArray(),
        proof = ProofMapper.convert(obj.proof)
    )

    override fun convert(obj: Part): Types.Part = Types.Part.newBuilder().run {
        setIndex(obj.index.asJavaType)
        setBytes(ByteString.copyFrom(obj.bytes))
        setProof(ProofMapper.convert(obj.proof))
        build()
    }
}
