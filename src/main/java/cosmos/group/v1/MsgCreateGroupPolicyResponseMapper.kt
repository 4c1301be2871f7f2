/*
 * Converts between MsgCreateGroupPolicyResponse and the protobuf-generated Tx message of the same
 * name, and gives the mapper base type that message's descriptor and parser.
 */
package cosmos.group.v1

object MsgCreateGroupPolicyResponseMapper :
        kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper<MsgCreateGroupPolicyResponse, cosmos.group.v1.Tx.MsgCreateGroupPolicyResponse> {
    override val descriptor: com.google.protobuf.Descriptors.Descriptor =
            cosmos.group.v1.Tx.MsgCreateGroupPolicyResponse.getDescriptor()

    override val parser: com.google.protobuf.Parser<cosmos.group.v1.Tx.MsgCreateGroupPolicyResponse> =
            cosmos.group.v1.Tx.MsgCreateGroupPolicyResponse.parser()

    override fun convert(obj: cosmos.group.v1.Tx.MsgCreateGroupPolicyResponse): MsgCreateGroupPolicyResponse =
            MsgCreateGroupPolicyResponse(
            obj.address
        )

    /**
     * Builds a fresh message with only field 1, the address, set; the non-null Kotlin type means
     * setAddress never receives null.
     */
    override fun convert(obj: MsgCreateGroupPolicyResponse): cosmos.group.v1.Tx.MsgCreateGroupPolicyResponse {
        val builder = cosmos.group.v1.Tx.MsgCreateGroupPolicyResponse.newBuilder()

        builder.setAddress(obj.address)

        return builder.build()
    }
}
