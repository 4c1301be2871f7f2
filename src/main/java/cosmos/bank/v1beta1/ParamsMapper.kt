/*
 * Converts between the Params data class and the protobuf Bank.Params message, sending each
 * SendEnabled entry through SendEnabledMapper and copying defaultSendEnabled directly.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ParamsMapper : ProtobufTypeMapper<Params, Bank.Params> {

    override val descriptor: Descriptors.Descriptor = Bank.Params.getDescriptor()

    override val parser: Parser<Bank.Params> = Bank.Params.parser()

    /**
     * An unset defaultSendEnabled reads as false, and an empty sendEnabled list stays empty.
     */
    override fun convert(obj: Bank.Params): Params {
        return Params(
            sendEnabled = obj.sendEnabledList.map { SendEnabledMapper.convert(it) },
            defaultSendEnabled = obj.defaultSendEnabled,
        )
    }

    override fun convert(obj: Params): Bank.Params {
        return Bank.Params.newBuilder().apply {
            // The converted entries are appended in order to a fresh builder.
            addAllSendEnabled(obj.sendEnabled.map { SendEnabledMapper.convert(it) })
            defaultSendEnabled = obj.defaultSendEnabled
        }.build()
    }
}
