/*
 * Maps the empty response message between its Kotlin and protobuf forms. There are no fields to
 * copy, so each direction builds a new empty instance and ignores the values in its input.
 */
package cosmos.vesting.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgCreatePeriodicVestingAccountResponseMapper : ProtobufTypeMapper<MsgCreatePeriodicVestingAccountResponse, Tx.MsgCreatePeriodicVestingAccountResponse> {

    /**
     * Descriptor and parser both come from the generated protobuf class, so they match the Tx
     * message this mapper converts.
     */
    override val descriptor: Descriptors.Descriptor = Tx.MsgCreatePeriodicVestingAccountResponse.getDescriptor()
    override val parser: Parser<Tx.MsgCreatePeriodicVestingAccountResponse> = Tx.MsgCreatePeriodicVestingAccountResponse.parser()

    override fun convert(obj: Tx.MsgCreatePeriodicVestingAccountResponse): MsgCreatePeriodicVestingAccountResponse = MsgCreatePeriodicVestingAccountResponse()

    override fun convert(obj: MsgCreatePeriodicVestingAccountResponse): Tx.MsgCreatePeriodicVestingAccountResponse = Tx.MsgCreatePeriodicVestingAccountResponse.newBuilder()
            .build()

}
