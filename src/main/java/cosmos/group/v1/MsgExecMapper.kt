/*
 * Maps the group proposal execution message between the Kotlin MsgExec and the protobuf
 * Tx.MsgExec, converting proposalId with asKotlinType or asJavaType and copying executor as it is.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object MsgExecMapper : ProtobufTypeMapper<MsgExec, Tx.MsgExec> {
    override val descriptor: Descriptors.Descriptor = Tx.MsgExec.getDescriptor()

    override val parser: Parser<Tx.MsgExec> = Tx.MsgExec.parser()

    override fun convert(obj: Tx.MsgExec): MsgExec = MsgExec(obj.proposalId.asKotlinType,
        obj.executor)

    /**
     * Each call starts a new builder, so no state is shared between conversions.
     */
    override fun convert(obj: MsgExec): Tx.MsgExec {
        val builder = Tx.MsgExec.newBuilder()

        builder.proposalId = obj.proposalId.asJavaType
        builder.executor = obj.executor

        return builder.build()
    }
}
