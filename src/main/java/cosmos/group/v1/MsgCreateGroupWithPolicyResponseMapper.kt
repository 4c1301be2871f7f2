/*
 * Converts the response to creating a group with a policy between its Kotlin data class and the
 * generated protobuf message, in both directions. The descriptor and parser describe the protobuf
 * type to the ProtobufTypeMapper framework. The two convert overloads copy groupId through
 * asKotlinType or asJavaType and copy groupPolicyAddress field by field.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object MsgCreateGroupWithPolicyResponseMapper :
    ProtobufTypeMapper<MsgCreateGroupWithPolicyResponse, Tx.MsgCreateGroupWithPolicyResponse> {
    override val descriptor: Descriptors.Descriptor = Tx.MsgCreateGroupWithPolicyResponse.getDescriptor()

    override val parser: Parser<Tx.MsgCreateGroupWithPolicyResponse> =
        Tx.MsgCreateGroupWithPolicyResponse.parser()

    override fun convert(obj: Tx.MsgCreateGroupWithPolicyResponse): MsgCreateGroupWithPolicyResponse =
        MsgCreateGroupWithPolicyResponse(obj.groupId.asKotlinType,
            obj.groupPolicyAddress)

    override fun convert(obj: MsgCreateGroupWithPolicyResponse): Tx.MsgCreateGroupWithPolicyResponse {
        val builder = Tx.MsgCreateGroupWithPolicyResponse.newBuilder()

        // groupId passes through asJavaType to fit the builder's field type, while the address
        // string is assigned unchanged.
        builder.groupId = obj.groupId.asJavaType
        builder.groupPolicyAddress = obj.groupPolicyAddress

        return builder.build()
    }
}
