/*
 * Maps the deposit response between its Kotlin class and Tx.MsgDepositResponse. Neither type has
 * fields, so each direction just builds a new empty instance and copies nothing.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgDepositResponseMapper: ProtobufTypeMapper<MsgDepositResponse, Tx.MsgDepositResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgDepositResponse.getDescriptor()
    override val parser: Parser<Tx.MsgDepositResponse> = Tx.MsgDepositResponse.parser()

    /**
     * The input is ignored because there is no field to carry over.
     */
    override fun convert(obj: Tx.MsgDepositResponse): MsgDepositResponse = MsgDepositResponse()

    override fun convert(obj: MsgDepositResponse): Tx.MsgDepositResponse = Tx.MsgDepositResponse.newBuilder()
        .apply {

        }
        .build()

}
