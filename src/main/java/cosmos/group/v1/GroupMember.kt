/*
 * GroupMember pairs a group id with its Member, and its kotlinx serializer chooses a path by
 * format. A protobuf mapper encoder or decoder sends the value through GroupMemberMapper as a
 * protobuf message. Any other encoder or decoder falls back to the generated field-by-field
 * serializer, which KeepGeneratedSerializer keeps available.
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

@KeepGeneratedSerializer
@Serializable(with = GroupMember.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.GroupMember")
public data class GroupMember(@ProtobufIndex(index = 1) public val groupId: ULong,
		@ProtobufIndex(index = 2) public val member: Member) {
	public object KotlinxSerializer : KSerializer<GroupMember> {
		/**
		 * The generated serializer also supplies the descriptor below, so both paths report the
		 * same shape.
		 */
		private val delegator: KSerializer<GroupMember> = generatedSerializer()

		override val descriptor: SerialDescriptor = delegator.descriptor

		override fun serialize(encoder: Encoder, `value`: GroupMember) {
			if (encoder is ProtobufMapperEncoder) {
				encoder.encodeValue(GroupMemberMapper.serialize(value))
				return
			}
			delegator.serialize(encoder, value)
		}

		override fun deserialize(decoder: Decoder): GroupMember {
			// This must mirror serialize: the whole message is read as one byte array and
			// GroupMemberMapper parses it.
			if (decoder is ProtobufMapperDecoder) {
				return GroupMemberMapper.deserialize(decoder.decodeByteArray())
			}
			return delegator.deserialize(decoder)
		}
	}
}
