/*
 * Converts a whole app Config between its Kotlin value and its protobuf message. Each module entry
 * is passed to ModuleConfigMapper and each golang binding to GolangBindingMapper, and list order
 * is kept.
 */
package cosmos.app.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ConfigMapper : ProtobufTypeMapper<Config, ConfigOuterClass.Config> {

    override val descriptor: Descriptors.Descriptor = ConfigOuterClass.Config.getDescriptor()
    override val parser: Parser<ConfigOuterClass.Config> = ConfigOuterClass.Config.parser()

    override fun convert(obj: ConfigOuterClass.Config) = Config(
        modules = obj.modulesList.map(ModuleConfigMapper::convert),
        golangBindings = obj.golangBindingsList.map(GolangBindingMapper::convert),
    )

    override fun convert(obj: Config) = ConfigOuterClass.Config.newBuilder()
        .also {
            // Because the builder starts empty, addAll leaves it holding exactly the mapped
            // entries; an empty list gives an empty repeated field.
            it.addAllModules(obj.modules.map(ModuleConfigMapper::convert))
            it.addAllGolangBindings(obj.golangBindings.map(GolangBindingMapper::convert))
        }
        .build()
}
