/*
 * Converts MsgExecResponse to and from protobuf Tx.MsgExecResponse, turning each ByteString result
 * into a ByteArray and back in list order.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgExecResponseMapper: ProtobufTypeMapper<MsgExecResponse, Tx.MsgExecResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgExecResponse.getDescriptor()

    override val parser: Parser<Tx.MsgExecResponse> = Tx.MsgExecResponse.parser()

    override fun convert(obj: Tx.MsgExecResponse): MsgExecResponse {
        return MsgExecResponse(
            results = obj.resultsList.map { it.toByteArray() },
        )
    }

    override fun convert(obj: MsgExecResponse): Tx.MsgExecResponse {
        return Tx.MsgExecResponse.newBuilder()
            .addAllResults(obj.results.map { com.google.protobuf.ByteString.copyFrom(it) })
            .build()
    }

}
