/*
 * Defines the Kotlin form of the group-leave event, which carries a group id and a member address,
 * and a serializer that picks its path by encoder or decoder type. Protobuf mapper encoders and
 * decoders go through EventLeaveGroupMapper. Every other format falls back to the
 * compiler-generated serializer kept alongside it.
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
 * EventLeaveGroup is an event for a group member leaving the group.
 */
@KeepGeneratedSerializer
@Serializable(with = EventLeaveGroup.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.EventLeaveGroup")
public data class EventLeaveGroup(
  /**
   * group_id is the ID of the group.
   */
  @ProtobufIndex(1)
  public val groupId: ULong,
  /**
   * address is the account address of the group member.
   */
  @ProtobufIndex(2)
  public val address: String,
) {
  internal object KotlinxSerializer : KSerializer<EventLeaveGroup> {
    private val delegator: KSerializer<EventLeaveGroup> = generatedSerializer()

    /**
     * The descriptor is reused from the generated serializer, so both paths share one descriptor
     * and serial name.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: EventLeaveGroup) {
          // The early return stops the generated serializer from also writing the value.
          if (encoder is ProtobufMapperEncoder) {
            encoder.encodeValue(EventLeaveGroupMapper.serialize(value))
            return
          }
          delegator.serialize(encoder, value)
        }

    override fun deserialize(decoder: Decoder): EventLeaveGroup {
      if (decoder is ProtobufMapperDecoder) {
        // On the protobuf path the whole message is read as one byte array, and the mapper parses
        // it.
        return EventLeaveGroupMapper.deserialize(decoder.decodeByteArray())
      }
      return delegator.deserialize(decoder)
        }
      }
    }
