/*
 * Converts between the Kotlin GrantAuthorization data class and the generated
 * Authz.GrantAuthorization protobuf message, in both directions. The two convert overloads copy
 * granter and grantee as they are and pass the authorization and expiration fields to AnyMapper
 * and TimestampMapper, so nested values follow those mappers' rules.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.AnyMapper
import google.protobuf.TimestampMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GrantAuthorizationMapper :
    ProtobufTypeMapper<GrantAuthorization, Authz.GrantAuthorization> {

    /**
     * Descriptor and parser of the generated message, exposed through ProtobufTypeMapper for code
     * that works with the wire form.
     */
    override val descriptor: Descriptors.Descriptor = Authz.GrantAuthorization.getDescriptor()
    override val parser: Parser<Authz.GrantAuthorization> = Authz.GrantAuthorization.parser()

    override fun convert(obj: Authz.GrantAuthorization): GrantAuthorization {
        return GrantAuthorization(
            granter = obj.granter,
            grantee = obj.grantee,
            authorization = AnyMapper.convert(obj.authorization),
            expiration = TimestampMapper.convert(obj.expiration),
        )
    }

    override fun convert(obj: GrantAuthorization): Authz.GrantAuthorization {
        return Authz.GrantAuthorization
            .newBuilder()
            .setGranter(obj.granter)
            .setGrantee(obj.grantee)
            .setAuthorization(AnyMapper.convert(obj.authorization))
            .setExpiration(TimestampMapper.convert(obj.expiration))
            .build()
    }
}
