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
 * Member represents a group member with an account address,
 * weight, metadata and added_at timestamp.
 */
@KeepGeneratedSerializer
@Serializable(with = Member.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.Member")
public data class Member(
  /**
   * address is the member's account address.
   */
  @ProtobufIndex(1)
  public val address: String,
  /**
   * weight is the member's voting weight.
   */
  @ProtobufIndex(2)
  public val weight: String,
  /**
   * metadata is any arbitrary metadata to attached to the member.
   */
  @ProtobufIndex(3)
  public val metadata: String,
  /**
   * added_at is a timestamp specifying when a member was added.
   */
  @ProtobufIndex(4)
  public val addedAt: google.protobuf.Timestamp,
) {
  /**
   * Sends encoding through MemberMapper under the protobuf mapper encoder and decoder, and through
   * the delegate serializer for every other format.
   */
  public object KotlinxSerializer : KSerializer<Member> {
    private val delegator: KSerializer<Member> = generatedSerializer()

    /**
     * Reuses the delegate's descriptor so both paths report the same shape.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    /**
     * A protobuf mapper encoder receives the whole Member as one encoded message, not field by
     * field.
     */
    override fun serialize(encoder: Encoder, `value`: Member) {
      when (encoder) {
        is ProtobufMapperEncoder -> encoder.encodeValue(MemberMapper.serialize(value))
        else -> delegator.serialize(encoder, value)
      }
    }

    /**
     * Must mirror serialize: the mapper decoder yields the bytes that serialize wrote, and
     * MemberMapper parses them.
     */
    override fun deserialize(decoder: Decoder): Member {
      return when (decoder) {
        is ProtobufMapperDecoder -> MemberMapper.deserialize(decoder.decodeByteArray())
        else -> delegator.deserialize(decoder)
      }
    }
  }
}
