/*
 * Converts a store key configuration between its Kotlin value and its generated protobuf message
 * in both directions, copying moduleName and kvStoreKey one field at a time. The descriptor and
 * parser let the converter library identify and parse the wire message.
 */
package cosmos.app.runtime.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object StoreKeyConfigMapper : ProtobufTypeMapper<StoreKeyConfig, ModuleOuterClass.StoreKeyConfig> {

    override val descriptor: Descriptors.Descriptor = ModuleOuterClass.StoreKeyConfig.getDescriptor()
    override val parser: Parser<ModuleOuterClass.StoreKeyConfig> = ModuleOuterClass.StoreKeyConfig.parser()

    override fun convert(obj: ModuleOuterClass.StoreKeyConfig) = StoreKeyConfig(
        moduleName = obj.moduleName,
        kvStoreKey = obj.kvStoreKey,
    )

    /**
     * The fields are set on a new builder and build() then returns the finished message.
     */
    override fun convert(obj: StoreKeyConfig) = ModuleOuterClass.StoreKeyConfig.newBuilder()
        .also {
            it.moduleName = obj.moduleName
            it.kvStoreKey = obj.kvStoreKey
        }
        .build()
}
