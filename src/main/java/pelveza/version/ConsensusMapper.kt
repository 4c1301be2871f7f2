/*
 * Converts in both directions between the Kotlin Consensus and the protobuf-generated
 * Types.Consensus message. Consensus's serializer relies on this object through the serialize and
 * deserialize members inherited from ProtobufTypeMapper, which are set up with the descriptor and
 * parser below.
 */
package pelveza.version

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object ConsensusMapper : ProtobufTypeMapper<Consensus, Types.Consensus> {

    override val descriptor: Descriptors.Descriptor = Types.Consensus.getDescriptor()
    override val parser: Parser<Types.Consensus> = Types.Consensus.parser()

    override fun convert(obj: Types.Consensus): Consensus = Consensus(
        obj.block.asKotlinType,
        obj.app.asKotlinType,
    )

    override fun convert(obj: Consensus): Types.Consensus {
        val builder = Types.Consensus.newBuilder()

        // asJavaType turns each unsigned Kotlin number into the type the builder setters take, and
        // asKotlinType reverses that when reading.
        builder.setBlock(obj.block.asJavaType)
        builder.setApp(obj.app.asJavaType)

        return builder.build()
    }
}
