/*
 * Converts a module configuration between its Kotlin value and the generated protobuf message, in
 * both directions. The nested config goes through AnyMapper, and each golang binding goes through
 * GolangBindingMapper. The descriptor and parser fields expose the generated message's schema and
 * parser.
 */
package cosmos.app.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ModuleConfigMapper : ProtobufTypeMapper<ModuleConfig, ConfigOuterClass.ModuleConfig> {

    override val descriptor: Descriptors.Descriptor = ConfigOuterClass.ModuleConfig.getDescriptor()
    override val parser: Parser<ConfigOuterClass.ModuleConfig> = ConfigOuterClass.ModuleConfig.parser()

    override fun convert(obj: ConfigOuterClass.ModuleConfig): ModuleConfig {
        return ModuleConfig(
            name = obj.name,
            config = AnyMapper.convert(obj.config),
            golangBindings = obj.golangBindingsList.map { GolangBindingMapper.convert(it) },
        )
    }

    override fun convert(obj: ModuleConfig): ConfigOuterClass.ModuleConfig {
        return ConfigOuterClass.ModuleConfig.newBuilder().also {
            it.name = obj.name
            it.config = AnyMapper.convert(obj.config)
            // map keeps list order, so the bindings come back in the same order; an empty list
            // adds no entries.
            it.addAllGolangBindings(obj.golangBindings.map { GolangBindingMapper.convert(it) })
        }.build()
    }
}
