/*
 * Maps between the field-less Kotlin response and Tx.MsgCreatePermanentLockedAccountResponse.
 * Neither side holds data, so each direction just builds a fresh empty instance. The descriptor
 * and parser supply the mapper base with its protobuf schema and byte parser.
 */
package cosmos.vesting.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgCreatePermanentLockedAccountResponseMapper : ProtobufTypeMapper<MsgCreatePermanentLockedAccountResponse, Tx.MsgCreatePermanentLockedAccountResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgCreatePermanentLockedAccountResponse.getDescriptor()
    override val parser: Parser<Tx.MsgCreatePermanentLockedAccountResponse> = Tx.MsgCreatePermanentLockedAccountResponse.parser()

    override fun convert(obj: Tx.MsgCreatePermanentLockedAccountResponse): MsgCreatePermanentLockedAccountResponse {
        // The input's content is ignored, and a new instance is returned on each call.
        return MsgCreatePermanentLockedAccountResponse()
    }

    override fun convert(obj: MsgCreatePermanentLockedAccountResponse): Tx.MsgCreatePermanentLockedAccountResponse {
        return Tx.MsgCreatePermanentLockedAccountResponse.newBuilder().build()
    }

}
