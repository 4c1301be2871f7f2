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
 * MemberRequest represents a group member to be used in requests.
 * Contrary to `Member`, it doesn't have any `added_at` field.
 */
@KeepGeneratedSerializer
@Serializable(with = MemberRequest.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MemberRequest")
public data class MemberRequest(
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
) {
  /**
   * Sends encoding through MemberRequestMapper under the protobuf mapper encoder and decoder, and
   * through the delegate serializer otherwise.
   */
  public object KotlinxSerializer : KSerializer<MemberRequest> {
    private val delegator: KSerializer<MemberRequest> = generatedSerializer()

    /**
     * Shares the delegate's descriptor so both paths describe the same fields.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    /**
     * A protobuf mapper encoder is given the full encoded message as one value.
     */
    override fun serialize(encoder: Encoder, `value`: MemberRequest) {
      when (encoder) {
        is ProtobufMapperEncoder -> encoder.encodeValue(MemberRequestMapper.serialize(value))
        else -> delegator.serialize(encoder, value)
      }
    }

    /**
     * Must mirror serialize, or bytes written by the mapper encoder would be read field by field.
     */
    override fun deserialize(decoder: Decoder): MemberRequest {
      return when (decoder) {
        is ProtobufMapperDecoder -> MemberRequestMapper.deserialize(decoder.decodeByteArray())
        else -> delegator.deserialize(decoder)
      }
    }
  }
}
