/*
 * Converts ResponseQuery between its Kotlin data class and the generated protobuf message in both
 * directions. The descriptor and parser let a byte array be parsed into the protobuf type before
 * convert builds the Kotlin object. The nested proofOps message is handed to ProofOpsMapper both
 * ways, so the two mappers must stay matched.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

import pelveza.crypto.ProofOpsMapper

object ResponseQueryMapper : ProtobufTypeMapper<ResponseQuery, Types.ResponseQuery> {

    override val descriptor: Descriptors.Descriptor
        get() = Types.ResponseQuery.getDescriptor()

    override val parser: Parser<Types.ResponseQuery>
        get() = Types.ResponseQuery.parser()

    /**
     * An unset proofOps reads as the protobuf default instance, not null, so ProofOpsMapper always
     * receives a message.
     */
    override fun convert(obj: Types.ResponseQuery): ResponseQuery {
        return ResponseQuery(
            code = obj.code.asKotlinType,
            log = obj.log,
            info = obj.info,
            index = obj.index,
            key = obj.key.toByteArray(),
            value = obj.value.toByteArray(),
            proofOps = ProofOpsMapper.convert(obj.proofOps),
            height = obj.height,
            codespace = obj.codespace,
        )
    }

    /**
     * The unsigned code passes through asJavaType here, the inverse of asKotlinType in the other
     * convert.
     */
    override fun convert(obj: ResponseQuery): Types.ResponseQuery {
        return Types.ResponseQuery.newBuilder().apply {
            code = obj.code.asJavaType
            log = obj.log
            info = obj.info
            index = obj.index
            // ByteString.copyFrom copies the arrays, so later changes to obj.key or obj.value do
            // not alter the built message.
            key = ByteString.copyFrom(obj.key)
            value = ByteString.copyFrom(obj.value)
            proofOps = ProofOpsMapper.convert(obj.proofOps)
            height = obj.height
            codespace = obj.codespace
        }.build()
    }
}
