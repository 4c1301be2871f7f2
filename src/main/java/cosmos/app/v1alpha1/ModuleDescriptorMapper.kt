/*
 * Maps a module descriptor between its Kotlin form and the generated protobuf message, in both
 * directions. goImport is copied as is. Package references and migration sources are converted one
 * element at a time by PackageReferenceMapper and MigrateFromInfoMapper.
 */
package cosmos.app.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ModuleDescriptorMapper: ProtobufTypeMapper<ModuleDescriptor, Module.ModuleDescriptor> {

    override val descriptor: Descriptors.Descriptor = Module.ModuleDescriptor.getDescriptor()
    override val parser: Parser<Module.ModuleDescriptor> = Module.ModuleDescriptor.parser()

    override fun convert(obj: Module.ModuleDescriptor): ModuleDescriptor {
        return ModuleDescriptor(
            goImport = obj.goImport,
            usePackage = obj.usePackageList.map { PackageReferenceMapper.convert(it) },
            canMigrateFrom = obj.canMigrateFromList.map { MigrateFromInfoMapper.convert(it) },
        )
    }

    override fun convert(obj: ModuleDescriptor): Module.ModuleDescriptor {
        return Module.ModuleDescriptor.newBuilder().also {
            it.goImport = obj.goImport
            // The repeated fields are filled with addAll on the builder, and each list keeps its
            // order. An empty list leaves the field empty.
            it.addAllUsePackage(obj.usePackage.map { PackageReferenceMapper.convert(it) })
            it.addAllCanMigrateFrom(obj.canMigrateFrom.map { MigrateFromInfoMapper.convert(it) })
        }.build()
    }

}
