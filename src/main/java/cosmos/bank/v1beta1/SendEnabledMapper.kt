/*
 * Copies denom and enabled between the Kotlin SendEnabled class and the protobuf Bank.SendEnabled
 * message, in both directions; both fields are scalars, so each conversion is a one-to-one copy.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SendEnabledMapper : ProtobufTypeMapper<SendEnabled, Bank.SendEnabled> {

    override val descriptor: Descriptors.Descriptor = Bank.SendEnabled.getDescriptor()
    override val parser: Parser<Bank.SendEnabled> = Bank.SendEnabled.parser()

    override fun convert(obj: Bank.SendEnabled): SendEnabled {
        return SendEnabled(
            denom = obj.denom,
            enabled = obj.enabled,
        )
    }

    override fun convert(obj: SendEnabled): Bank.SendEnabled {
        return Bank.SendEnabled.newBuilder()
            .setDenom(obj.denom)
            .setEnabled(obj.enabled)
            .build()
    }
}
