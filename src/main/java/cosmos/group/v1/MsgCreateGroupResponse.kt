/*
 * Holds the ID of a newly created group and gives it a serializer that picks a path by format. A
 * protobuf mapper encoder or decoder exchanges the whole value as one unit through
 * MsgCreateGroupResponseMapper. Any other encoder or decoder is passed to the generated
 * serializer, which also provides the descriptor.
 */
package cosmos.group.v1

import kotlinx.serialization.KeepGeneratedSerializer

import kr.jadekim.protobuf.annotation.ProtobufIndex

/**
 * MsgCreateGroupResponse is the Msg/CreateGroup response type.
 *
 */
@KeepGeneratedSerializer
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

    object KotlinxSerializer : kotlinx.serialization.KSerializer<MsgCreateGroupResponse> {
        /**
         * The generated serializer is kept alongside this custom one and does the work for every
         * non-protobuf format.
         */
        private val delegator:
                kotlinx.serialization.KSerializer<MsgCreateGroupResponse> = generatedSerializer()

        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
                delegator.descriptor

        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
                value: MsgCreateGroupResponse) {
            if(encoder is kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder) {
                encoder.encodeValue(MsgCreateGroupResponseMapper.serialize(value))

                // The early return stops the generated serializer from writing groupId a second
                // time.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
                MsgCreateGroupResponse {
            if(decoder
                    is kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder) {
                // The mapper parses the bytes read from the decoder back into this class.
                return MsgCreateGroupResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
