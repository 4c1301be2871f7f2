/*
 * Converts between the Kotlin TxDescriptor and the generated protobuf Reflection.TxDescriptor.
 * Each list element is passed to MsgDescriptorMapper, so nested messages convert the same way in
 * both directions.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.reflection.v2alpha1.Reflection.TxDescriptor
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TxDescriptorMapper : ProtobufTypeMapper<cosmos.base.reflection.v2alpha1.TxDescriptor, TxDescriptor> {

    override val descriptor: Descriptors.Descriptor = TxDescriptor.getDescriptor()
    override val parser: Parser<TxDescriptor> = TxDescriptor.parser()

    override fun convert(obj: TxDescriptor): cosmos.base.reflection.v2alpha1.TxDescriptor {
        return cosmos.base.reflection.v2alpha1.TxDescriptor(
            obj.fullname,
            obj.msgsList.map(MsgDescriptorMapper::convert),
        )
    }

    override fun convert(obj: cosmos.base.reflection.v2alpha1.TxDescriptor): TxDescriptor {
        return TxDescriptor.newBuilder()
            .apply {
                fullname = obj.fullname
                // Appends to the repeated field of a fresh builder, so the result holds exactly
                // obj.msgs in their original order.
                addAllMsgs(
                    obj.msgs.map(MsgDescriptorMapper::convert)
                )
            }
            .build()
    }

}
