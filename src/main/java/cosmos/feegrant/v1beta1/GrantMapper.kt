/*
 * Converts between the Kotlin Grant and the protobuf-generated Feegrant.Grant by copying granter
 * and grantee as strings. The nested allowance goes through AnyMapper in both directions.
 */
package cosmos.feegrant.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.AnyMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GrantMapper: ProtobufTypeMapper<Grant, Feegrant.Grant> {

    override val descriptor: Descriptors.Descriptor = Feegrant.Grant.getDescriptor()

    override val parser: Parser<Feegrant.Grant> = Feegrant.Grant.parser()

    override fun convert(obj: Feegrant.Grant): Grant {
        return Grant(
            granter = obj.granter,
            grantee = obj.grantee,
            allowance = AnyMapper.convert(obj.allowance)
        )
    }

    override fun convert(obj: Grant): Feegrant.Grant {
        return Feegrant.Grant.newBuilder().also {
            it.setGranter(obj.granter)
            it.setGrantee(obj.grantee)
            // The allowance is an Any message, so it is converted by AnyMapper instead of being
            // set directly.
            it.setAllowance(AnyMapper.convert(obj.allowance))
        }.build()

    }
}
