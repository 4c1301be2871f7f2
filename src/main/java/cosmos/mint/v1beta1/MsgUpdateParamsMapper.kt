/*
 * Converts MsgUpdateParams to and from the protobuf Tx.MsgUpdateParams in both directions.
 * Authority is copied as is, and the nested params go through ParamsMapper, so ParamsMapper's
 * rules decide that field.
 */
package cosmos.mint.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgUpdateParamsMapper : ProtobufTypeMapper<MsgUpdateParams, Tx.MsgUpdateParams> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateParams.getDescriptor()

    override val parser: Parser<Tx.MsgUpdateParams> = Tx.MsgUpdateParams.parser()

    override fun convert(obj: Tx.MsgUpdateParams): MsgUpdateParams {
        return MsgUpdateParams(
            authority = obj.authority,
            params = ParamsMapper.convert(obj.params),
        )
    }

    override fun convert(obj: MsgUpdateParams): Tx.MsgUpdateParams {
        return Tx.MsgUpdateParams.newBuilder().also { builder ->
            builder.authority = obj.authority
            // The let only forwards params to ParamsMapper; params is non-null in the data class,
            // so there is no null branch.
            builder.params = obj.params.let { ParamsMapper.convert(it) }
        }.build()
    }
}
