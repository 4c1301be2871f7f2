/*
 * Converts the parameter update message between the Kotlin data class and the generated
 * Tx.MsgUpdateParams. The authority string is copied directly, and the nested Params goes through
 * ParamsMapper in both directions.
 */
package cosmos.staking.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgUpdateParamsMapper : ProtobufTypeMapper<MsgUpdateParams, Tx.MsgUpdateParams> {
    override val descriptor = Tx.MsgUpdateParams.getDescriptor()
    override val parser = Tx.MsgUpdateParams.parser()

    override fun convert(obj: Tx.MsgUpdateParams): MsgUpdateParams {
        return MsgUpdateParams(
            obj.authority,
            ParamsMapper.convert(obj.params),
        )
    }

    override fun convert(obj: MsgUpdateParams): Tx.MsgUpdateParams {
        return Tx.MsgUpdateParams.newBuilder()
            .setAuthority(obj.authority)
            .setParams(ParamsMapper.convert(obj.params))
            .build()
    }
}
