/*
 * Converts the auth Module configuration between its Kotlin form and the protobuf-java Module
 * message. The bech32Prefix and authority fields are copied directly, while each nested permission
 * entry is converted by ModuleAccountPermissionMapper in the matching direction.
 */
package cosmos.auth.module.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ModuleMapper : ProtobufTypeMapper<Module, cosmos.auth.module.v1.ModuleOuterClass.Module> {

    override val descriptor: Descriptors.Descriptor = cosmos.auth.module.v1.ModuleOuterClass.Module.getDescriptor()

    override val parser: Parser<cosmos.auth.module.v1.ModuleOuterClass.Module> = cosmos.auth.module.v1.ModuleOuterClass.Module.parser()

    override fun convert(
        obj: cosmos.auth.module.v1.ModuleOuterClass.Module
    ): Module {
        return Module(
            bech32Prefix = obj.bech32Prefix,
            moduleAccountPermissions = obj.moduleAccountPermissionsList.map {
                // The argument's type picks the convert overload, so here each protobuf entry
                // becomes the Kotlin class.
                ModuleAccountPermissionMapper.convert(it)
            },
            authority = obj.authority
        )
    }

    override fun convert(
        obj: Module
    ): cosmos.auth.module.v1.ModuleOuterClass.Module {
        return cosmos.auth.module.v1.ModuleOuterClass.Module.newBuilder().apply {
            this.bech32Prefix = obj.bech32Prefix
            // Entries keep their list order, and an empty list adds none.
            this.addAllModuleAccountPermissions(obj.moduleAccountPermissions.map {
                ModuleAccountPermissionMapper.convert(it)
            })
            this.authority = obj.authority
        }.build()
    }
}
