/*
 * Converts MsgMultiSend between the generated Tx.MsgMultiSend and the Kotlin data class. Inputs go
 * through InputMapper and outputs through OutputMapper, element by element, and each list keeps
 * its order.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgMultiSendMapper : ProtobufTypeMapper<MsgMultiSend, Tx.MsgMultiSend> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgMultiSend.getDescriptor()

    override val parser: Parser<Tx.MsgMultiSend> = Tx.MsgMultiSend.parser()

    override fun convert(obj: Tx.MsgMultiSend): MsgMultiSend {
        val inputs = obj.inputsList.map(InputMapper::convert)
        val outputs = obj.outputsList.map(OutputMapper::convert)

        return MsgMultiSend(
            inputs = inputs,
            outputs = outputs,
        )
    }

    override fun convert(obj: MsgMultiSend): Tx.MsgMultiSend {
        val builder = Tx.MsgMultiSend.newBuilder()

        // Inputs and outputs are separate repeated fields, so adding them in either order gives
        // the same message.
        builder.addAllInputs(obj.inputs.map(InputMapper::convert))
        builder.addAllOutputs(obj.outputs.map(OutputMapper::convert))

        return builder.build()
    }
}
