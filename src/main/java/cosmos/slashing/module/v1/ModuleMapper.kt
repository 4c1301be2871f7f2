/*
 * Converts the slashing module config between the Kotlin data class and the generated protobuf
 * message in both directions, copying the authority field as it is.
 */
package cosmos.slashing.module.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object ModuleMapper : ProtobufTypeMapper<Module, ModuleOuterClass.Module> {
  /**
   * The descriptor and parser come from the generated message class, so byte parsing follows the
   * protobuf schema.
   */
  public override val descriptor: Descriptors.Descriptor = ModuleOuterClass.Module.getDescriptor()

  public override val parser: Parser<ModuleOuterClass.Module> = ModuleOuterClass.Module.parser()

  public override fun convert(obj: ModuleOuterClass.Module): Module = Module(
    authority = obj.authority
  )

  public override fun convert(obj: Module): ModuleOuterClass.Module =
      ModuleOuterClass.Module.newBuilder().apply {
    authority = obj.authority
  }.build()
}
