/*
 * Converts between the Kotlin GenericAuthorization and its generated protobuf message in both
 * directions by copying the single msg field, while descriptor and parser give the mapper
 * interface the protobuf schema and parser.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GenericAuthorizationMapper : ProtobufTypeMapper<GenericAuthorization, Authz.GenericAuthorization> {

    override val descriptor: Descriptors.Descriptor = Authz.GenericAuthorization.getDescriptor()
    override val parser: Parser<Authz.GenericAuthorization> = Authz.GenericAuthorization.parser()

    override fun convert(obj: Authz.GenericAuthorization): GenericAuthorization {
        return GenericAuthorization(
            obj.msg,
        )
    }

    override fun convert(obj: GenericAuthorization): Authz.GenericAuthorization {
        // Generated protobuf messages are immutable, so the value is set on a builder and build()
        // produces the message.
        return Authz.GenericAuthorization.newBuilder().apply {
            msg = obj.msg
        }.build()
    }
}
