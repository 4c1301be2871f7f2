/*
 * Holds the account address of a newly created group policy and gives kotlinx.serialization a
 * serializer that picks a path by format. A protobuf mapper encoder or decoder gets the whole
 * value as one unit through MsgCreateGroupPolicyResponseMapper. Every other encoder or decoder is
 * handed to the plugin-generated serializer, which also supplies the descriptor.
 */
package cosmos.group.v1

import kotlinx.serialization.KeepGeneratedSerializer

import kr.jadekim.protobuf.annotation.ProtobufIndex

/**
 * MsgCreateGroupPolicyResponse is the Msg/CreateGroupPolicy response type.
 *
 */
@KeepGeneratedSerializer
@kotlinx.serialization.Serializable(with = MsgCreateGroupPolicyResponse.KotlinxSerializer::class)
@kotlinx.serialization.SerialName("cosmos.group.v1.MsgCreateGroupPolicyResponse")
data class MsgCreateGroupPolicyResponse(
    /**
     * address is the account address of the newly created group policy.
     *
     */
    @ProtobufIndex(index = 1)
    val address: String
) {

    object KotlinxSerializer : kotlinx.serialization.KSerializer<MsgCreateGroupPolicyResponse> {
        private val delegator:
                kotlinx.serialization.KSerializer<MsgCreateGroupPolicyResponse> =
                generatedSerializer()

        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
                delegator.descriptor

        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
                value: MsgCreateGroupPolicyResponse) {
            if(encoder
                    is kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder) {
                // The mapper's serialized form is written as a single value, and returning right
                // after keeps the generated path from also writing the fields.
                encoder.encodeValue(MsgCreateGroupPolicyResponseMapper.serialize(value))

                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
                MsgCreateGroupPolicyResponse {
            if(decoder
                    is kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder) {
                // The mapper turns the raw bytes read from the decoder back into this class.
                return MsgCreateGroupPolicyResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
