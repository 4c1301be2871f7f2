/*
 * Converts the bank Module between its protobuf-generated message and the Kotlin data class in
 * both directions, field by field. It also exposes the message descriptor and parser that
 * ProtobufTypeMapper requires.
 */
package cosmos.bank.module.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object ModuleMapper : ProtobufTypeMapper<Module, ModuleOuterClass.Module> {
  public override val descriptor: Descriptors.Descriptor = ModuleOuterClass.Module.getDescriptor()

  public override val parser: Parser<ModuleOuterClass.Module> = ModuleOuterClass.Module.parser()

  public override fun convert(obj: ModuleOuterClass.Module): Module {
    // The identity map copies the repeated string field into a Kotlin list, keeping order and
    // duplicates. An absent field gives an empty list.
    val blockedModuleAccountsOverride: List<String> = obj.blockedModuleAccountsOverrideList.map {
        it }
    val authority: String = obj.authority
    return Module(blockedModuleAccountsOverride, authority)
  }

  public override fun convert(obj: Module): ModuleOuterClass.Module {
    val builder: ModuleOuterClass.Module.Builder = ModuleOuterClass.Module.newBuilder().apply {
      addAllBlockedModuleAccountsOverride(obj.blockedModuleAccountsOverride.map { it })
      setAuthority(obj.authority)
    }
    return builder.build()
  }
}
