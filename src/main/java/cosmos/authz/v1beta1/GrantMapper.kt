/*
 * Maps the Kotlin Grant class to and from the generated Authz.Grant message. It has the same shape
 * as the grant-authorization mapper but without granter and grantee, so only the authorization and
 * the expiration pass through AnyMapper and TimestampMapper.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.AnyMapper
import google.protobuf.TimestampMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GrantMapper : ProtobufTypeMapper<Grant, Authz.Grant> {

    override val descriptor: Descriptors.Descriptor = Authz.Grant.getDescriptor()
    override val parser: Parser<Authz.Grant> = Authz.Grant.parser()

    /**
     * An unset expiration on the wire still reaches TimestampMapper, because protobuf getters
     * return the default instance rather than null.
     */
    override fun convert(obj: Authz.Grant): Grant {
        return Grant(
            authorization = AnyMapper.convert(obj.authorization),
            expiration = TimestampMapper.convert(obj.expiration),
        )
    }

    override fun convert(obj: Grant): Authz.Grant {
        return Authz.Grant
            .newBuilder()
            .setAuthorization(AnyMapper.convert(obj.authorization))
            .setExpiration(TimestampMapper.convert(obj.expiration))
            .build()
    }
}
