/*
 * Maps MsgCreateGroupResponse to and from its generated Tx message. The Kotlin ULong group ID has
 * to cross over to the Java long that protobuf uses for unsigned 64-bit fields.
 */
package cosmos.group.v1

import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object MsgCreateGroupResponseMapper :
        kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper<MsgCreateGroupResponse, cosmos.group.v1.Tx.MsgCreateGroupResponse> {
    override val descriptor: com.google.protobuf.Descriptors.Descriptor =
            cosmos.group.v1.Tx.MsgCreateGroupResponse.getDescriptor()

    override val parser: com.google.protobuf.Parser<cosmos.group.v1.Tx.MsgCreateGroupResponse> =
            cosmos.group.v1.Tx.MsgCreateGroupResponse.parser()

    /**
     * asKotlinType converts the Java long read from the message into the ULong the data class
     * holds.
     */
    override fun convert(obj: cosmos.group.v1.Tx.MsgCreateGroupResponse): MsgCreateGroupResponse =
            MsgCreateGroupResponse(
            obj.groupId.asKotlinType
        )

    override fun convert(obj: MsgCreateGroupResponse): cosmos.group.v1.Tx.MsgCreateGroupResponse {
        val builder = cosmos.group.v1.Tx.MsgCreateGroupResponse.newBuilder()

        // asJavaType converts the ULong back into the long that the builder setter takes.
        builder.setGroupId(obj.groupId.asJavaType)

        return builder.build()
    }
}
