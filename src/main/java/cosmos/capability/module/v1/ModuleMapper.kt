/*
 * Converts between the Module data class and the protobuf-generated ModuleOuterClass.Module
 * message by copying the sealKeeper flag each way, and supplies that message's descriptor and
 * parser to ProtobufTypeMapper.
 */
package cosmos.capability.module.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ModuleMapper : ProtobufTypeMapper<Module, ModuleOuterClass.Module> {
    override val descriptor: Descriptors.Descriptor = ModuleOuterClass.Module.getDescriptor()
    override val parser: Parser<ModuleOuterClass.Module> = ModuleOuterClass.Module.parser()

    override fun convert(obj: ModuleOuterClass.Module): Module {
        return Module(
            sealKeeper = obj.sealKeeper
        )
    }

    override fun convert(obj: Module): ModuleOuterClass.Module {
        // apply returns the builder itself, so build() runs after the field is set.
        return ModuleOuterClass.Module.newBuilder().apply {
            sealKeeper = obj.sealKeeper
        }.build()
    }
}
