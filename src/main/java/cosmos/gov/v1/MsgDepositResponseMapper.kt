/*
 * Converts between the Kotlin MsgDepositResponse and the Java protobuf Tx.MsgDepositResponse;
 * neither side has fields, so each convert builds a new empty instance and ignores its argument.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgDepositResponseMapper : ProtobufTypeMapper<MsgDepositResponse, Tx.MsgDepositResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgDepositResponse.getDescriptor()

    override val parser: Parser<Tx.MsgDepositResponse> = Tx.MsgDepositResponse.parser()

    override fun convert(obj: Tx.MsgDepositResponse): MsgDepositResponse {
        return cosmos.gov.v1.MsgDepositResponse()
    }

    override fun convert(obj: MsgDepositResponse): Tx.MsgDepositResponse {
        return Tx.MsgDepositResponse.newBuilder().build()
    }

}
