/*
 * Converts AuthInfo to and from the generated TxOuterClass.AuthInfo message, passing signer infos,
 * fee and tip to their own mappers.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object AuthInfoMapper : ProtobufTypeMapper<AuthInfo, TxOuterClass.AuthInfo> {
    override val descriptor: Descriptors.Descriptor = TxOuterClass.AuthInfo.getDescriptor()
    override val parser: Parser<TxOuterClass.AuthInfo> = TxOuterClass.AuthInfo.parser()

    /**
     * The fee and tip are read with the message getters, so an unset field is converted from the
     * protobuf default instance rather than producing null.
     */
    override fun convert(obj: TxOuterClass.AuthInfo): AuthInfo {
        return AuthInfo(
            obj.signerInfosList.map { SignerInfoMapper.convert(it) },
            FeeMapper.convert(obj.fee),
            TipMapper.convert(obj.tip)
        )
    }

    /**
     * The fee and tip are non-null here, so both fields are always set on the built message.
     */
    override fun convert(obj: AuthInfo): TxOuterClass.AuthInfo {
        return TxOuterClass.AuthInfo.newBuilder()
            .addAllSignerInfos(obj.signerInfos.map { SignerInfoMapper.convert(it) })
            .setFee(FeeMapper.convert(obj.fee))
            .setTip(TipMapper.convert(obj.tip))
            .build()
    }
}
