/*
 * Converts between the Kotlin Module value and the protobuf ModuleOuterClass.Module message in
 * both directions. Each override store key entry is handed to StoreKeyConfigMapper, and the
 * message descriptor and parser are exposed for the converter library.
 */
package cosmos.app.runtime.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ModuleMapper : ProtobufTypeMapper<Module, ModuleOuterClass.Module> {

    override val descriptor: Descriptors.Descriptor = ModuleOuterClass.Module.getDescriptor()
    override val parser: Parser<ModuleOuterClass.Module> = ModuleOuterClass.Module.parser()

    /**
     * The arguments are positional, so they must match the order of Module's constructor
     * parameters; each repeated field is copied into a new list.
     */
    override fun convert(obj: ModuleOuterClass.Module): Module = with(obj) {

        Module(

            appName,
            beginBlockersList.map { it },
            endBlockersList.map { it },
            initGenesisList.map { it },
            exportGenesisList.map { it },
            overrideStoreKeysList.map { StoreKeyConfigMapper.convert(it) }

        )

    }

    /**
     * The addAll calls append to a fresh builder, so each repeated field holds only the source's
     * entries before build() produces the message.
     */
    override fun convert(obj: Module): ModuleOuterClass.Module = with(ModuleOuterClass.Module.newBuilder()) {

        appName = obj.appName
        addAllBeginBlockers(obj.beginBlockers.map { it })
        addAllEndBlockers(obj.endBlockers.map { it })
        addAllInitGenesis(obj.initGenesis.map { it })
        addAllExportGenesis(obj.exportGenesis.map { it })
        addAllOverrideStoreKeys(obj.overrideStoreKeys.map { StoreKeyConfigMapper.convert(it) })

        build()

    }

}
