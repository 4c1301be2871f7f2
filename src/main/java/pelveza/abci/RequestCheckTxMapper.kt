/*
 * Converts a CheckTx request between the Kotlin and protobuf types. The bytes are copied, and the
 * enum is matched by its numeric value rather than by name, so both enum types must use the same
 * numbers.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object RequestCheckTxMapper : ProtobufTypeMapper<RequestCheckTx, Types.RequestCheckTx> {

    override val descriptor: Descriptors.Descriptor = Types.RequestCheckTx.getDescriptor()
    override val parser: Parser<Types.RequestCheckTx> = Types.RequestCheckTx.parser()

    override fun convert(obj: Types.RequestCheckTx): RequestCheckTx {
        return RequestCheckTx(
            tx = obj.tx.toByteArray(),
            type = CheckTxType.forNumber(obj.type.number),
        )
    }

    override fun convert(obj: RequestCheckTx): Types.RequestCheckTx {
        return Types.RequestCheckTx.newBuilder().apply {
            tx = ByteString.copyFrom(obj.tx)
            // Protobuf's generated forNumber returns null for a number it does not define.
            type = Types.CheckTxType.forNumber(obj.type.number)
        }.build()
    }

}
