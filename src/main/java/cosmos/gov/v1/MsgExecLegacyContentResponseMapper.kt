/*
 * Converts between MsgExecLegacyContentResponse and Tx.MsgExecLegacyContentResponse; neither side
 * has fields, so neither convert reads its argument.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgExecLegacyContentResponseMapper :
    ProtobufTypeMapper<MsgExecLegacyContentResponse, Tx.MsgExecLegacyContentResponse> {

    /**
     * The descriptor and parser both come from the generated Java class, which ties this mapper to
     * that one message type.
     */
    override val descriptor: Descriptors.Descriptor = Tx.MsgExecLegacyContentResponse.getDescriptor()

    override val parser: Parser<Tx.MsgExecLegacyContentResponse> = Tx.MsgExecLegacyContentResponse.parser()

    override fun convert(obj: Tx.MsgExecLegacyContentResponse): MsgExecLegacyContentResponse {
        return cosmos.gov.v1.MsgExecLegacyContentResponse()
    }

    override fun convert(obj: MsgExecLegacyContentResponse): Tx.MsgExecLegacyContentResponse {
        return Tx.MsgExecLegacyContentResponse.newBuilder().build()
    }

}
