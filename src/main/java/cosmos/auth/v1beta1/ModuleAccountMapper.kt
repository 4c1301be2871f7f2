/*
 * Converts ModuleAccount between the Kotlin data class and the generated Auth.ModuleAccount
 * message, in both directions. The nested base account goes through BaseAccountMapper, while name
 * and permissions are copied directly.
 */
package cosmos.auth.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ModuleAccountMapper : ProtobufTypeMapper<ModuleAccount, Auth.ModuleAccount> {

    override val descriptor = Auth.ModuleAccount.getDescriptor()!!
    override val parser = Auth.ModuleAccount.parser()

    override fun convert(obj: Auth.ModuleAccount): ModuleAccount {
        return ModuleAccount(
            baseAccount = BaseAccountMapper.convert(obj.baseAccount),
            name = obj.name,
            permissions = obj.permissionsList.map { it }
        )
    }

    override fun convert(obj: ModuleAccount): Auth.ModuleAccount {
        return Auth.ModuleAccount.newBuilder().apply {
            baseAccount = BaseAccountMapper.convert(obj.baseAccount)
            name = obj.name
            // Permissions are appended in list order, and the identity map yields a new list
            // holding the same strings.
            addAllPermissions(obj.permissions.map { it })
        }.build()
    }

}
