/*
 * Converts MsgExec to and from protobuf Tx.MsgExec in both directions. It copies grantee as is and
 * passes each entry of msgs through AnyMapper.convert.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgExecMapper: ProtobufTypeMapper<MsgExec, Tx.MsgExec> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgExec.getDescriptor()

    override val parser: Parser<Tx.MsgExec> = Tx.MsgExec.parser()

    override fun convert(obj: Tx.MsgExec): MsgExec {
        return MsgExec(
            grantee = obj.grantee,
            msgs = obj.msgsList.map { AnyMapper.convert(it) },
        )
    }

    override fun convert(obj: MsgExec): Tx.MsgExec {
        return Tx.MsgExec.newBuilder()
            .setGrantee(obj.grantee)
            .addAllMsgs(obj.msgs.map { AnyMapper.convert(it) })
            .build()
    }

}
