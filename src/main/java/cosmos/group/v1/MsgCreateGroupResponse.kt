package cosmos.group.v1

import kr.jadekim.protobuf.annotation.ProtobufIndex

/**
 * MsgCreateGroupResponse is the Msg/CreateGroup response type.
 *
 */
@kotlinx.serialization.Serializable(with = MsgCreateGroupResponse.KotlinxSerializer::class)
@kotlinx.serialization.SerialName("cosmos.group.v1.MsgCreateGroupResponse")
data class MsgCreateGroupResponse(
    /**
     * groupId is the unique ID of the newly created group.
     *
     */
    @ProtobufIndex(index = 1)
    val groupId: ULong
) {
    /**
     * Exposing serializer() on the companion makes lookups by type return KotlinxSerializer.
     */
    companion object {
        fun serializer(): kotlinx.serialization.KSerializer<MsgCreateGroupResponse> = KotlinxSerializer
    }

    object KotlinxSerializer : kotlinx.serialization.KSerializer<MsgCreateGroupResponse> {
        private val delegator:
                kotlinx.serialization.KSerializer<MsgCreateGroupResponse> = serializer()

        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
                delegator.descriptor

        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
                value: MsgCreateGroupResponse) {
            // With a ProtobufMapperEncoder the mapper writes the protobuf bytes, and the return
            // skips the delegator.
            if(encoder is kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder) {
                encoder.encodeValue(MsgCreateGroupResponseMapper.serialize(value))

                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
                MsgCreateGroupResponse {
            // This decoder supplies protobuf bytes that the mapper parses; any other decoder falls
            // back to the delegator.
            if(decoder
                    is kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder) {
                return MsgCreateGroupResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
