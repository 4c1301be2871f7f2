/*
 * Converts a parameter-update message between the Kotlin MsgUpdateParams and the protobuf
 * Tx.MsgUpdateParams, in both directions. The authority is copied as is, and the constant fee coin
 * is handed to CoinMapper each way.
 */
package cosmos.crisis.v1beta1

import cosmos.base.v1beta1.CoinMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgUpdateParamsMapper: ProtobufTypeMapper<MsgUpdateParams, Tx.MsgUpdateParams> {
    /**
     * The descriptor and parser come from the protobuf type itself and are exposed through the
     * ProtobufTypeMapper contract.
     */
    override val descriptor = Tx.MsgUpdateParams.getDescriptor()
    override val parser = Tx.MsgUpdateParams.parser()
    override fun convert(obj: Tx.MsgUpdateParams) = MsgUpdateParams(
        obj.authority,
        CoinMapper.convert(obj.constantFee),
    )

    /**
     * Builds a fresh protobuf message from the Kotlin object, setting the same two fields the
     * other direction reads.
     */
    override fun convert(obj: MsgUpdateParams) = Tx.MsgUpdateParams.newBuilder().apply {
        authority = obj.authority
        constantFee = CoinMapper.convert(obj.constantFee)
    }.build()
}
