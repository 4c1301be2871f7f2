/*
 * Converts in both directions between the Kotlin Module and the protobuf-java
 * ModuleOuterClass.Module by copying the authority field, while descriptor and parser expose the
 * generated message's own schema and parser.
 */
package cosmos.consensus.module.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ModuleMapper: ProtobufTypeMapper<Module, ModuleOuterClass.Module> {

    override val descriptor: Descriptors.Descriptor = ModuleOuterClass.Module.getDescriptor()

    override val parser: Parser<ModuleOuterClass.Module> = ModuleOuterClass.Module.parser()

    override fun convert(obj: Module): ModuleOuterClass.Module {
        return ModuleOuterClass.Module.newBuilder()
            .apply {
                authority = obj.authority
            }.build()
    }

    /**
     * An unset authority reads as the protobuf string default, not as null.
     */
    override fun convert(obj: ModuleOuterClass.Module): Module {
        return Module(
            authority = obj.authority
        )
    }

}
