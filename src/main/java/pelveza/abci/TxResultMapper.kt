/*
 * Maps TxResult to and from the generated Types.TxResult. height is a signed Long on both sides
 * and passes through unchanged. index is converted between unsigned and Java types. The nested
 * result is handed to ResponseDeliverTxMapper in each direction.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object TxResultMapper: ProtobufTypeMapper<TxResult, Types.TxResult> {
    override val descriptor: Descriptors.Descriptor = Types.TxResult.getDescriptor()
    override val parser: Parser<Types.TxResult> = Types.TxResult.parser()

        override fun convert(obj: Types.TxResult): TxResult = TxResult(
                obj.height,
            obj.index.asKotlinType,
            obj.tx.toByteArray(),
            ResponseDeliverTxMapper.convert(obj.result)
        )

        override fun convert(obj: TxResult): Types.TxResult = Types.TxResult.newBuilder()
            .also {
                it.height = obj.height
                it.index = obj.index.asJavaType
                // The transaction bytes are copied into the ByteString, which separates the
                // message from the caller's array.
                it.tx = ByteString.copyFrom(obj.tx)
                it.result = ResponseDeliverTxMapper.convert(obj.result)
            }
            .build()

}
