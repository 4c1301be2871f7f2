/*
 * Converts MsgGrant to and from protobuf Tx.MsgGrant. It copies the granter and grantee strings
 * directly and hands the nested grant to GrantMapper in each direction.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgGrantMapper: ProtobufTypeMapper<MsgGrant, Tx.MsgGrant> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgGrant.getDescriptor()

    override val parser: Parser<Tx.MsgGrant> = Tx.MsgGrant.parser()

    override fun convert(obj: Tx.MsgGrant): MsgGrant {
        return MsgGrant(
            granter = obj.granter,
            grantee = obj.grantee,
            grant = GrantMapper.convert(obj.grant),
        )
    }

    override fun convert(obj: MsgGrant): Tx.MsgGrant {
        return Tx.MsgGrant.newBuilder()
            .setGranter(obj.granter)
            .setGrantee(obj.grantee)
            .setGrant(GrantMapper.convert(obj.grant))
            .build()
    }

}
