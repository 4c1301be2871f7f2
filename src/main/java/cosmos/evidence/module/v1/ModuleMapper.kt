/*
 * Maps the fieldless evidence Module to and from its protobuf message. With nothing to copy, each
 * direction just builds an empty instance.
 */
package cosmos.evidence.module.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ModuleMapper : ProtobufTypeMapper<Module, ModuleOuterClass.Module> {

	override val descriptor: Descriptors.Descriptor = ModuleOuterClass.Module.getDescriptor()
	override val parser: Parser<ModuleOuterClass.Module> = ModuleOuterClass.Module.parser()

	/**
	 * The incoming message's content is ignored because neither side has fields.
	 */
	override fun convert(obj: ModuleOuterClass.Module): Module {
		return Module()
	}
	
	override fun convert(obj: Module): ModuleOuterClass.Module {
		val builder = ModuleOuterClass.Module.newBuilder()
		return builder.build()
	}
}
