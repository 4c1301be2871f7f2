/*
 * Converts between the GolangBinding data class and the protobuf-java
 * ConfigOuterClass.GolangBinding message by copying both strings. The descriptor and parser feed
 * the ProtobufTypeMapper base.
 */
package cosmos.app.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GolangBindingMapper : ProtobufTypeMapper<GolangBinding, ConfigOuterClass.GolangBinding> {

    override val descriptor: Descriptors.Descriptor = ConfigOuterClass.GolangBinding.getDescriptor()
    override val parser: Parser<ConfigOuterClass.GolangBinding> = ConfigOuterClass.GolangBinding.parser()

    override fun convert(obj: ConfigOuterClass.GolangBinding) = GolangBinding(
        interfaceType = obj.interfaceType,
        implementation = obj.implementation,
    )

    /**
     * Both directions copy the same two fields, so converting there and back gives an equal value.
     */
    override fun convert(obj: GolangBinding): ConfigOuterClass.GolangBinding = ConfigOuterClass.GolangBinding.newBuilder()
        .setInterfaceType(obj.interfaceType)
        .setImplementation(obj.implementation)
        .build()
}
