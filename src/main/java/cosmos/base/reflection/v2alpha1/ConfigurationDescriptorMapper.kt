/*
 * Converts between the Kotlin ConfigurationDescriptor and the protobuf-java
 * Reflection.ConfigurationDescriptor message by copying the single prefix field in each direction.
 * The descriptor and parser tie this mapper to that message type.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ConfigurationDescriptorMapper : ProtobufTypeMapper<ConfigurationDescriptor, Reflection.ConfigurationDescriptor> {

    override val descriptor: Descriptors.Descriptor = Reflection.ConfigurationDescriptor.getDescriptor()
    override val parser: Parser<Reflection.ConfigurationDescriptor> = Reflection.ConfigurationDescriptor.parser()

    /**
     * Protobuf to Kotlin: the prefix is read straight from the message getter.
     */
    override fun convert(obj: Reflection.ConfigurationDescriptor): ConfigurationDescriptor {
        return ConfigurationDescriptor(
            bech32AccountAddressPrefix = obj.bech32AccountAddressPrefix,
        )
    }

    /**
     * Kotlin to protobuf: the builder receives the prefix and then builds the message.
     */
    override fun convert(obj: ConfigurationDescriptor): Reflection.ConfigurationDescriptor {
        val builder = Reflection.ConfigurationDescriptor.newBuilder()
        builder.setBech32AccountAddressPrefix(obj.bech32AccountAddressPrefix)
        return builder.build()
    }
}
