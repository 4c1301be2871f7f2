/*
 * Routes MsgUpdateGroupMembers through one of two serializers; it holds an admin String, a ULong
 * groupId and a list of MemberRequest updates. Mapper encoders and decoders hand the whole value
 * to MsgUpdateGroupMembersMapper. All other formats use the generated serializer, which writes
 * memberUpdates with MemberRequest's serializer.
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
 * memberUpdates may be empty or repeat a member; this class keeps the list exactly as given, in
 * order.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgUpdateGroupMembers.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgUpdateGroupMembers")
data class MsgUpdateGroupMembers(
    @ProtobufIndex(1)
    val admin: String,
    @ProtobufIndex(2)
    val groupId: ULong,
    @ProtobufIndex(3)
    val memberUpdates: List<MemberRequest>,
) {

    object KotlinxSerializer : KSerializer<MsgUpdateGroupMembers> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgUpdateGroupMembers) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgUpdateGroupMembersMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgUpdateGroupMembers {
            if (decoder is ProtobufMapperDecoder) {
                // The list arrives inside the single byte array read here, and only the mapper
                // decodes its elements.
                return MsgUpdateGroupMembersMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
