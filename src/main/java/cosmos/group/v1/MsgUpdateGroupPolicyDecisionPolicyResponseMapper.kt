/*
 * Converts between the fieldless Kotlin response and the protobuf
 * Tx.MsgUpdateGroupPolicyDecisionPolicyResponse message, and supplies the descriptor and parser
 * that the ProtobufTypeMapper contract requires.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object MsgUpdateGroupPolicyDecisionPolicyResponseMapper : ProtobufTypeMapper<MsgUpdateGroupPolicyDecisionPolicyResponse, Tx.MsgUpdateGroupPolicyDecisionPolicyResponse> {
    override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateGroupPolicyDecisionPolicyResponse.getDescriptor()
    override val parser: Parser<Tx.MsgUpdateGroupPolicyDecisionPolicyResponse> = Tx.MsgUpdateGroupPolicyDecisionPolicyResponse.parser()

    /**
     * Neither side has fields, so nothing is read from obj and every parsed message yields a new
     * empty instance.
     */
    override fun convert(obj: Tx.MsgUpdateGroupPolicyDecisionPolicyResponse): MsgUpdateGroupPolicyDecisionPolicyResponse {
        return MsgUpdateGroupPolicyDecisionPolicyResponse(
            
        )
    }

    /**
     * The builder is built with no setters called, so the resulting message has no fields set.
     */
    override fun convert(obj: MsgUpdateGroupPolicyDecisionPolicyResponse): Tx.MsgUpdateGroupPolicyDecisionPolicyResponse {
        return Tx.MsgUpdateGroupPolicyDecisionPolicyResponse.newBuilder()
            .build()
    }
}
