/*
 * Converts a sign document in both directions between the Kotlin SignDocDirectAux and its
 * generated protobuf message, field by field. The nested public key and tip go through AnyMapper
 * and TipMapper.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object SignDocDirectAuxMapper :
    ProtobufTypeMapper<SignDocDirectAux, TxOuterClass.SignDocDirectAux> {

    /**
     * The descriptor and parser come from the generated message, so the mapper contract can parse
     * wire bytes before convert runs.
     */
    override val descriptor: Descriptors.Descriptor = TxOuterClass.SignDocDirectAux.getDescriptor()
    override val parser: Parser<TxOuterClass.SignDocDirectAux> = TxOuterClass.SignDocDirectAux.parser()

    override fun convert(obj: TxOuterClass.SignDocDirectAux): SignDocDirectAux {
        return SignDocDirectAux(
            bodyBytes = obj.bodyBytes.toByteArray(),
            publicKey = AnyMapper.convert(obj.publicKey),
            chainId = obj.chainId,
            accountNumber = obj.accountNumber.asKotlinType,
            sequence = obj.sequence.asKotlinType,
            tip = TipMapper.convert(obj.tip),
        )
    }

    override fun convert(obj: SignDocDirectAux): TxOuterClass.SignDocDirectAux {
        val builder = TxOuterClass.SignDocDirectAux.newBuilder()

        // copyFrom copies the array, so later changes to obj.bodyBytes leave the message
        // unchanged.
        builder.bodyBytes = ByteString.copyFrom(obj.bodyBytes)
        builder.publicKey = AnyMapper.convert(obj.publicKey)
        builder.chainId = obj.chainId
        // The other convert uses asKotlinType for these two fields, so keep both directions
        // matched.
        builder.accountNumber = obj.accountNumber.asJavaType
        builder.sequence = obj.sequence.asJavaType
        builder.tip = TipMapper.convert(obj.tip)

        return builder.build()
    }
}
