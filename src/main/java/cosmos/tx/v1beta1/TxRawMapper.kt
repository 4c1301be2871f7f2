/*
 * Converts the raw transaction form between Kotlin TxRaw and the generated protobuf TxRaw. Body
 * and auth info stay as already-serialized byte arrays, unlike TxMapper, which converts them as
 * nested messages.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TxRawMapper : ProtobufTypeMapper<TxRaw, TxOuterClass.TxRaw> {

    override val descriptor: Descriptors.Descriptor = TxOuterClass.TxRaw.getDescriptor()
    override val parser: Parser<TxOuterClass.TxRaw> = TxOuterClass.TxRaw.parser()

    override fun convert(obj: TxOuterClass.TxRaw): TxRaw {
        return TxRaw(
            bodyBytes = obj.bodyBytes.toByteArray(),
            authInfoBytes = obj.authInfoBytes.toByteArray(),
            signatures = obj.signaturesList.map { it.toByteArray() }
        )
    }

    /**
     * Every array, signatures included, is copied into a new ByteString, and signatures are
     * appended in list order.
     */
    override fun convert(obj: TxRaw): TxOuterClass.TxRaw {
        return TxOuterClass.TxRaw.newBuilder()
            .setBodyBytes(ByteString.copyFrom(obj.bodyBytes))
            .setAuthInfoBytes(ByteString.copyFrom(obj.authInfoBytes))
            .addAllSignatures(obj.signatures.map { ByteString.copyFrom(it) })
            .build()
    }

}
