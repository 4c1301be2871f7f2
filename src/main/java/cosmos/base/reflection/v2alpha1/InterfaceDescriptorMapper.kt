/*
 * Copies the fullname string between InterfaceDescriptor and the protobuf
 * Reflection.InterfaceDescriptor in both directions.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object InterfaceDescriptorMapper : ProtobufTypeMapper<InterfaceDescriptor, Reflection.InterfaceDescriptor> {

    override val descriptor: Descriptors.Descriptor = Reflection.InterfaceDescriptor.getDescriptor()
    override val parser: Parser<Reflection.InterfaceDescriptor> = Reflection.InterfaceDescriptor.parser()

    /**
     * Protobuf string getters never return null, so the non-null Kotlin property can always take
     * the value directly.
     */
    override fun convert(obj: Reflection.InterfaceDescriptor): InterfaceDescriptor = InterfaceDescriptor(obj.fullname)

    override fun convert(obj: InterfaceDescriptor): Reflection.InterfaceDescriptor = Reflection.InterfaceDescriptor.newBuilder()
        .setFullname(obj.fullname)
        .build()
}
