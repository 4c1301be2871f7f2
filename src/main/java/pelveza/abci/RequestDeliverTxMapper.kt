/*
 * Converts between RequestDeliverTx and the protobuf-generated Types.RequestDeliverTx in both
 * directions. It also exposes that message's descriptor and parser to the ProtobufTypeMapper
 * machinery that RequestDeliverTx's serializer calls.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object RequestDeliverTxMapper : ProtobufTypeMapper<RequestDeliverTx, Types.RequestDeliverTx> {

    override val descriptor: Descriptors.Descriptor = Types.RequestDeliverTx.getDescriptor()
    override val parser: Parser<Types.RequestDeliverTx> = Types.RequestDeliverTx.parser()
    override fun convert(obj: Types.RequestDeliverTx): RequestDeliverTx {
        return RequestDeliverTx(
            tx = obj.tx.toByteArray()
        )
    }

    override fun convert(obj: RequestDeliverTx): Types.RequestDeliverTx {
        return Types.RequestDeliverTx.newBuilder().run {
            // copyFrom copies the array, so later changes to obj.tx do not reach the built
            // message.
            tx = ByteString.copyFrom(obj.tx)
            build()
        }
    }
}
