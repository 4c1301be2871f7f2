/*
 * Converts ProtocolVersion between its Kotlin form and the protobuf-generated
 * Types.ProtocolVersion message, copying p2P, block and app one to one; the descriptor and parser
 * expose the message schema to the mapper framework.
 */
package pelveza.p2p

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object ProtocolVersionMapper: ProtobufTypeMapper<ProtocolVersion, Types.ProtocolVersion> {

    override val descriptor: Descriptors.Descriptor = Types.ProtocolVersion.getDescriptor()
    override val parser: Parser<Types.ProtocolVersion> = Types.ProtocolVersion.parser()

    override fun convert(obj: Types.ProtocolVersion): ProtocolVersion {
        return ProtocolVersion(obj.p2P.asKotlinType, obj.block.asKotlinType, obj.app.asKotlinType)
    }

    override fun convert(obj: ProtocolVersion): Types.ProtocolVersion {
        // Builds a fresh message by passing each field through asJavaType, mirroring the
        // asKotlinType reads in the overload above.
        return Types.ProtocolVersion.newBuilder()
            .setP2P(obj.p2P.asJavaType)
            .setBlock(obj.block.asJavaType)
            .setApp(obj.app.asJavaType)
            .build()
    }

}
