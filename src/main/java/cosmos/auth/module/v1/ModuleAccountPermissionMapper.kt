/*
 * Converts ModuleAccountPermission between the Kotlin data class and the protobuf-java message of
 * the same name, in both directions. The descriptor and parser bind this mapper to that message
 * type.
 */
package cosmos.auth.module.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ModuleAccountPermissionMapper : ProtobufTypeMapper<ModuleAccountPermission, cosmos.auth.module.v1.ModuleOuterClass.ModuleAccountPermission> {

    override val descriptor: Descriptors.Descriptor = cosmos.auth.module.v1.ModuleOuterClass.ModuleAccountPermission.getDescriptor()

    override val parser: Parser<cosmos.auth.module.v1.ModuleOuterClass.ModuleAccountPermission> = cosmos.auth.module.v1.ModuleOuterClass.ModuleAccountPermission.parser()

    override fun convert(
        obj: cosmos.auth.module.v1.ModuleOuterClass.ModuleAccountPermission
    ): ModuleAccountPermission {
        return ModuleAccountPermission(
            account = obj.account,
            permissions = obj.permissionsList.map {
                it
            }
        )
    }

    override fun convert(
        obj: ModuleAccountPermission
    ): cosmos.auth.module.v1.ModuleOuterClass.ModuleAccountPermission {
        return cosmos.auth.module.v1.ModuleOuterClass.ModuleAccountPermission.newBuilder().apply {
            this.account = obj.account
            // addAllPermissions appends to a fresh builder, so the message holds the permissions
            // in list order.
            this.addAllPermissions(obj.permissions.map {
                it
            })
        }.build()
    }
}
