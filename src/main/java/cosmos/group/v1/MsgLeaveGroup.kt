/*
 * Defines the Kotlin form of the leave-group request, a member address plus a group ID, along with
 * its custom serializer. The serializer checks the type of encoder or decoder. Protobuf mapper
 * codecs pass the whole message as bytes through MsgLeaveGroupMapper. Every other format falls
 * back to the plugin-generated serializer that @KeepGeneratedSerializer retains.
 */
package cosmos.group.v1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * MsgLeaveGroup requests to leave a group.
 *
 * Protobuf type `cosmos.group.v1.MsgLeaveGroup`
 */
@KeepGeneratedSerializer
@Serializable(with = MsgLeaveGroup.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgLeaveGroup")
public data class MsgLeaveGroup(
    /**
     * address is the group member.
     */
    @ProtobufIndex(1)
    public val address: String,
    /**
     * group_id is the unique ID of the group.
     */
    @ProtobufIndex(2)
    public val groupId: ULong,
) {
    /**
     * Both paths share one descriptor taken from the generated serializer, so every format sees
     * the same field layout whichever branch runs.
     */
    internal object KotlinxSerializer : KSerializer<MsgLeaveGroup> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor
        override fun serialize(encoder: Encoder, value: MsgLeaveGroup) = if (encoder is
                ProtobufMapperEncoder) {
            encoder.encodeValue(MsgLeaveGroupMapper.serialize(value))
        }
        else {
            delegator.serialize(encoder, value)
        }
        /**
         * Reading mirrors writing: a protobuf mapper decoder supplies the whole message as one
         * byte array for the mapper to parse, while other decoders read fields through the
         * generated serializer.
         */
        public override fun deserialize(decoder: Decoder): MsgLeaveGroup = if (decoder is
                ProtobufMapperDecoder) {
            MsgLeaveGroupMapper.deserialize(decoder.decodeByteArray())
        }
        else {
            delegator.deserialize(decoder)
        }
    }

}
