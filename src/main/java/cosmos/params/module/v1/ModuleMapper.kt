/*
 * Converts in both directions between the Kotlin Module and the generated ModuleOuterClass.Module,
 * and exposes the protobuf descriptor and parser.
 */
package cosmos.params.module.v1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object ModuleMapper: ProtobufTypeMapper<Module, ModuleOuterClass.Module> {

    override val descriptor = ModuleOuterClass.Module.getDescriptor()

    override val parser = ModuleOuterClass.Module.parser()

    override fun convert(obj: ModuleOuterClass.Module): Module {
        // Neither side has fields, so any incoming message yields a fresh Module.
        return Module()
    }

    override fun convert(obj: Module): ModuleOuterClass.Module {
        return ModuleOuterClass.Module.newBuilder()
            .build()
    }
}
