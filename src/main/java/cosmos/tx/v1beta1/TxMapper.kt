/*
 * Converts a whole transaction between the Kotlin Tx class and the generated protobuf Tx in both
 * directions. The nested body and auth info are handed to TxBodyMapper and AuthInfoMapper, and
 * each signature is mapped between ByteString and ByteArray.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TxMapper : ProtobufTypeMapper<Tx, TxOuterClass.Tx> {

    override val descriptor: Descriptors.Descriptor = TxOuterClass.Tx.getDescriptor()
    override val parser: Parser<TxOuterClass.Tx> = TxOuterClass.Tx.parser()

    /**
     * Signatures keep their repeated-field order, and an empty field gives an empty list.
     */
    override fun convert(obj: TxOuterClass.Tx): Tx {
        return Tx(
            body = TxBodyMapper.convert(obj.body),
            authInfo = AuthInfoMapper.convert(obj.authInfo),
            signatures = obj.signaturesList.map { it.toByteArray() }
        )
    }

    override fun convert(obj: Tx): TxOuterClass.Tx {
        return TxOuterClass.Tx.newBuilder()
            .setBody(TxBodyMapper.convert(obj.body))
            .setAuthInfo(AuthInfoMapper.convert(obj.authInfo))
            .addAllSignatures(obj.signatures.map { ByteString.copyFrom(it) })
            .build()
    }

}
