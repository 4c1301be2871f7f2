/*
 * Maps the field-less revoke-allowance response between its protobuf form and the Kotlin
 * MsgRevokeAllowanceResponse, exposing the descriptor and parser that ProtobufTypeMapper requires.
 */
package cosmos.feegrant.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgRevokeAllowanceResponseMapper : ProtobufTypeMapper<MsgRevokeAllowanceResponse, Tx.MsgRevokeAllowanceResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgRevokeAllowanceResponse.getDescriptor()

    override val parser: Parser<Tx.MsgRevokeAllowanceResponse> = Tx.MsgRevokeAllowanceResponse.parser()

    /**
     * No field is read in either direction, so any input yields a fresh empty instance.
     */
    override fun convert(obj: Tx.MsgRevokeAllowanceResponse): MsgRevokeAllowanceResponse =
        MsgRevokeAllowanceResponse(
      )

    override fun convert(obj: MsgRevokeAllowanceResponse): Tx.MsgRevokeAllowanceResponse =
        Tx.MsgRevokeAllowanceResponse.newBuilder().build()
}
