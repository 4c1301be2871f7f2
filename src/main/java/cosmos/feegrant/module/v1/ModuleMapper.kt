/*
 * Maps the fieldless Kotlin Module to and from the protobuf ModuleOuterClass.Module. Neither side
 * carries data, so each conversion ignores its input and builds a fresh empty instance.
 */
package cosmos.feegrant.module.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ModuleMapper : ProtobufTypeMapper<Module, ModuleOuterClass.Module> {

    override val descriptor: Descriptors.Descriptor = ModuleOuterClass.Module.getDescriptor()

    override val parser: Parser<ModuleOuterClass.Module> = ModuleOuterClass.Module.parser()

    override fun convert(obj: ModuleOuterClass.Module): Module {
        return Module()
    }

    override fun convert(obj: Module): ModuleOuterClass.Module {
        return ModuleOuterClass.Module.newBuilder().build()
    }

}
