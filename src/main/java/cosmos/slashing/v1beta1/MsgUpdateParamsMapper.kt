/*
 * Converts between the Kotlin MsgUpdateParams and the protobuf Tx.MsgUpdateParams in both
 * directions, with the overload picked by argument type.
 */
package cosmos.slashing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgUpdateParamsMapper : ProtobufTypeMapper<MsgUpdateParams, Tx.MsgUpdateParams> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateParams.getDescriptor()
    /**
     * The descriptor and parser come straight from the protobuf class.
     */
    override val parser: Parser<Tx.MsgUpdateParams> = Tx.MsgUpdateParams.parser()

    override fun convert(obj: MsgUpdateParams): Tx.MsgUpdateParams {
        return Tx.MsgUpdateParams.newBuilder()
            .setAuthority(obj.authority)
            .setParams(ParamsMapper.convert(obj.params))
            .build()
    }

    override fun convert(obj: Tx.MsgUpdateParams): MsgUpdateParams {
        return MsgUpdateParams(
            authority = obj.authority,
            params = ParamsMapper.convert(obj.params),
        )
    }

}
