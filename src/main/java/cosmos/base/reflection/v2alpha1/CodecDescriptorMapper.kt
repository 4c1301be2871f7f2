/*
 * Converts CodecDescriptor to and from its generated protobuf message by passing each interface
 * entry through InterfaceDescriptorMapper in list order.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object CodecDescriptorMapper : ProtobufTypeMapper<CodecDescriptor, Reflection.CodecDescriptor> {

    override val descriptor: Descriptors.Descriptor = Reflection.CodecDescriptor.getDescriptor()
    override val parser: Parser<Reflection.CodecDescriptor> = Reflection.CodecDescriptor.parser()

    override fun convert(obj: Reflection.CodecDescriptor) = obj.let {
        CodecDescriptor(
            it.interfacesList.map { InterfaceDescriptorMapper.convert(it) },
        )
    }

    override fun convert(obj: CodecDescriptor) = Reflection.CodecDescriptor.newBuilder().let {
        // addAllInterfaces appends to a fresh builder, so the result holds exactly the mapped
        // entries; an empty list builds a message with no interfaces.
        it.addAllInterfaces(obj.interfaces.map { InterfaceDescriptorMapper.convert(it) })

        it.build()
    }
}
