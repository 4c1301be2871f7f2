/*
 * Converts between the Kotlin MsgDescriptor and the protobuf-Java Reflection.MsgDescriptor by
 * copying msgTypeUrl in each direction. The descriptor and parser are taken from the Java class,
 * so the mapper follows that class's schema.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgDescriptorMapper : ProtobufTypeMapper<MsgDescriptor, Reflection.MsgDescriptor> {

    override val descriptor: Descriptors.Descriptor = Reflection.MsgDescriptor.getDescriptor()
    override val parser: Parser<Reflection.MsgDescriptor> = Reflection.MsgDescriptor.parser()

    override fun convert(obj: Reflection.MsgDescriptor): MsgDescriptor = MsgDescriptor(obj.msgTypeUrl)

    override fun convert(obj: MsgDescriptor): Reflection.MsgDescriptor = Reflection.MsgDescriptor.newBuilder()
        .setMsgTypeUrl(obj.msgTypeUrl)
        .build()
}
