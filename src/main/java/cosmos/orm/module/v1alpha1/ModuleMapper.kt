/*
 * Converts between the Kotlin Module and the generated protobuf Module message. Neither side has
 * fields, so each convert just returns a new empty instance of the other type.
 */
package cosmos.orm.module.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ModuleMapper : ProtobufTypeMapper<Module, ModuleOuterClass.Module> {

    override val descriptor: Descriptors.Descriptor = ModuleOuterClass.Module.getDescriptor()
    override val parser: Parser<ModuleOuterClass.Module> = ModuleOuterClass.Module.parser()

    override fun convert(obj: ModuleOuterClass.Module): Module {
        return Module(
        )
    }

    override fun convert(obj: Module): ModuleOuterClass.Module {
        return ModuleOuterClass.Module.newBuilder()
            .build()
    }

}
