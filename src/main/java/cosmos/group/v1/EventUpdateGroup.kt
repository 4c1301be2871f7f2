/*
 * Defines the Kotlin form of the group-update event, which holds only the group id. Its serializer
 * routes protobuf mapper encoders and decoders through EventUpdateGroupMapper and sends every
 * other format to the kept compiler-generated serializer.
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
 * EventUpdateGroup is an event for an updated group.
 */
@KeepGeneratedSerializer
@Serializable(with = EventUpdateGroup.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.EventUpdateGroup")
public data class EventUpdateGroup(
  /**
   * group_id is the ID of the group.
   */
  @ProtobufIndex(1)
  public val groupId: ULong,
) {
  internal object KotlinxSerializer : KSerializer<EventUpdateGroup> {
    private val delegator: KSerializer<EventUpdateGroup> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    /**
     * Only a ProtobufMapperEncoder gets the mapper-produced value, and returning right after keeps
     * the generic path from encoding it a second time.
     */
    override fun serialize(encoder: Encoder, `value`: EventUpdateGroup) {
          if (encoder is ProtobufMapperEncoder) {
            encoder.encodeValue(EventUpdateGroupMapper.serialize(value))
            return
          }
          delegator.serialize(encoder, value)
        }

    override fun deserialize(decoder: Decoder): EventUpdateGroup {
      // The mapper parses the full message from the bytes read here instead of reading fields one
      // by one.
      if (decoder is ProtobufMapperDecoder) {
        return EventUpdateGroupMapper.deserialize(decoder.decodeByteArray())
      }
      return delegator.deserialize(decoder)
        }
      }
    }
