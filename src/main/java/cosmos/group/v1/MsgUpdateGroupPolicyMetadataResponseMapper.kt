/*
 * Converts between the Kotlin MsgUpdateGroupPolicyMetadataResponse and its protobuf Tx
 * counterpart. Neither side carries fields, so each direction just builds a new empty instance.
 * The descriptor and parser tie the mapper to the protobuf message type.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgUpdateGroupPolicyMetadataResponseMapper : ProtobufTypeMapper<MsgUpdateGroupPolicyMetadataResponse, Tx.MsgUpdateGroupPolicyMetadataResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateGroupPolicyMetadataResponse.getDescriptor()

    override val parser: Parser<Tx.MsgUpdateGroupPolicyMetadataResponse> = Tx.MsgUpdateGroupPolicyMetadataResponse.parser()

    override fun convert(obj: Tx.MsgUpdateGroupPolicyMetadataResponse): MsgUpdateGroupPolicyMetadataResponse {
        // The input has no fields to copy, so it is ignored.
        return MsgUpdateGroupPolicyMetadataResponse()
    }

    override fun convert(obj: MsgUpdateGroupPolicyMetadataResponse): Tx.MsgUpdateGroupPolicyMetadataResponse {
        return Tx.MsgUpdateGroupPolicyMetadataResponse.newBuilder().build()
    }

}
