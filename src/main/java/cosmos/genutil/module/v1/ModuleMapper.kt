/*
 * Converts between the Kotlin Module and the generated ModuleOuterClass.Module for the
 * ProtobufTypeMapper that Module's serializer uses.
 */
package cosmos.genutil.module.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object ModuleMapper: ProtobufTypeMapper<cosmos.genutil.module.v1.Module, ModuleOuterClass.Module> {
    public override val descriptor: Descriptors.Descriptor = ModuleOuterClass.Module.getDescriptor()
    public override val parser: Parser<ModuleOuterClass.Module> = ModuleOuterClass.Module.parser() 
    /**
     * Module has no properties, so every incoming message yields a new empty Module, whatever it
     * contains.
     */
    override fun convert(obj: ModuleOuterClass.Module): cosmos.genutil.module.v1.Module {
        return cosmos.genutil.module.v1.Module(   
            
        )
    }
    
    override fun convert(obj: cosmos.genutil.module.v1.Module): ModuleOuterClass.Module {
        val builder = ModuleOuterClass.Module.newBuilder()
        
        // No fields are set on the builder, so the result is always an empty message.
        return builder.build()
    } 
}
