/*
 * Converts between the Kotlin AllowedMsgAllowance and the generated protobuf
 * Feegrant.AllowedMsgAllowance in both directions, and exposes that message's descriptor and
 * parser.
 */
package cosmos.feegrant.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object AllowedMsgAllowanceMapper : ProtobufTypeMapper<AllowedMsgAllowance, Feegrant.AllowedMsgAllowance> {
    override val descriptor: Descriptors.Descriptor = Feegrant.AllowedMsgAllowance.getDescriptor()
    override val parser: Parser<Feegrant.AllowedMsgAllowance> = Feegrant.AllowedMsgAllowance.parser()

    override fun convert(obj: Feegrant.AllowedMsgAllowance): AllowedMsgAllowance {
        // The nested Any goes through AnyMapper, and the message strings are copied into a new
        // list in the same order.
        return AllowedMsgAllowance(
            allowance = AnyMapper.convert(obj.allowance),
            allowedMessages = obj.allowedMessagesList.map { it },
        )
    }

    override fun convert(obj: AllowedMsgAllowance): Feegrant.AllowedMsgAllowance {
        return Feegrant.AllowedMsgAllowance.newBuilder().apply {
            allowance = AnyMapper.convert(obj.allowance)
            // addAll appends to a fresh builder, so the repeated field holds exactly the Kotlin
            // list.
            addAllAllowedMessages(obj.allowedMessages.map { it })
        }.build()
    }
}
