/*
 * Maps a Kotlin SignerInfo to and from the protobuf TxOuterClass.SignerInfo by handing nested
 * fields to other mappers: publicKey goes through AnyMapper and modeInfo through ModeInfoMapper,
 * while sequence goes through asKotlinType or asJavaType. The two convert overloads mirror each
 * other, so a field added to one must be added to the other.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.AnyMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object SignerInfoMapper : ProtobufTypeMapper<SignerInfo, TxOuterClass.SignerInfo> {

    override val descriptor: Descriptors.Descriptor = TxOuterClass.SignerInfo.getDescriptor()

    override val parser: Parser<TxOuterClass.SignerInfo> = TxOuterClass.SignerInfo.parser()

    override fun convert(obj: TxOuterClass.SignerInfo): SignerInfo {
        // An unset publicKey or modeInfo on the protobuf side reads as that message's default
        // instance, and that is what the nested mappers receive.
        return SignerInfo(
            publicKey = AnyMapper.convert(obj.publicKey),
            modeInfo = ModeInfoMapper.convert(obj.modeInfo),
            sequence = obj.sequence.asKotlinType
        )
    }

    override fun convert(obj: SignerInfo): TxOuterClass.SignerInfo {
        return TxOuterClass.SignerInfo.newBuilder().run {
            publicKey = AnyMapper.convert(obj.publicKey)
            modeInfo = ModeInfoMapper.convert(obj.modeInfo)
            sequence = obj.sequence.asJavaType

            build()
        }
    }

}
