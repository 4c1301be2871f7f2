/*
 * Converts between the Kotlin SignDoc data class and the generated protobuf TxOuterClass.SignDoc
 * message in both directions, and exposes the message's descriptor and parser for the converter
 * framework. Each convert copies the two byte fields, passes chainId through unchanged, and runs
 * accountNumber through asKotlinType or asJavaType.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object SignDocMapper : ProtobufTypeMapper<SignDoc, TxOuterClass.SignDoc> {

    override val descriptor: Descriptors.Descriptor = TxOuterClass.SignDoc.getDescriptor()

    override val parser: Parser<TxOuterClass.SignDoc> = TxOuterClass.SignDoc.parser()

    override fun convert(obj: TxOuterClass.SignDoc): SignDoc {
        return SignDoc(
            bodyBytes = obj.bodyBytes.toByteArray(),
            authInfoBytes = obj.authInfoBytes.toByteArray(),
            chainId = obj.chainId,
            accountNumber = obj.accountNumber.asKotlinType
        )
    }

    override fun convert(obj: SignDoc): TxOuterClass.SignDoc {
        return TxOuterClass.SignDoc.newBuilder().run {
            // ByteString.copyFrom copies the array, so later changes to obj.bodyBytes do not reach
            // the built message.
            bodyBytes = ByteString.copyFrom(obj.bodyBytes)
            authInfoBytes = ByteString.copyFrom(obj.authInfoBytes)
            chainId = obj.chainId
            accountNumber = obj.accountNumber.asJavaType

            build()
        }
    }

}
