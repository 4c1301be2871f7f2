/*
 * Maps between the field-less Kotlin Module and the generated ModuleOuterClass.Module. Neither
 * side has fields, so each conversion ignores its input and builds a fresh empty instance.
 */
package cosmos.authz.module.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ModuleMapper : ProtobufTypeMapper<Module, ModuleOuterClass.Module> {

    override val descriptor: Descriptors.Descriptor = ModuleOuterClass.Module.getDescriptor()
    override val parser: Parser<ModuleOuterClass.Module> = ModuleOuterClass.Module.parser()

    override fun convert(obj: ModuleOuterClass.Module): Module {
        // The class holds no state to copy, so each call returns a new Module.
        return Module()
    }

    override fun convert(obj: Module): ModuleOuterClass.Module {
        return ModuleOuterClass.Module.newBuilder()
            .apply {
            }
            .build()
    }
}
