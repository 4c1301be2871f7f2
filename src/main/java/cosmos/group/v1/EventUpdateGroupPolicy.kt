/*
 * Declares the Kotlin form of the group-policy update event, whose one field, the address, sits at
 * protobuf index 1. Its custom serializer branches on the encoder or decoder type: protobuf mapper
 * encoders and decoders exchange raw bytes through EventUpdateGroupPolicyMapper, while every other
 * format uses the plugin-generated serializer.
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

/** EventUpdateGroupPolicy is an event emitted when a group policy is updated. */
@KeepGeneratedSerializer
@Serializable(with = EventUpdateGroupPolicy.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.EventUpdateGroupPolicy")
public data class EventUpdateGroupPolicy(
  /** address is the account address of the group policy. */
  @ProtobufIndex(index = 1) public val address: String,
) {
  /**
   * An empty companion lets extensions be declared on EventUpdateGroupPolicy.Companion.
   */
  public companion object

  public object KotlinxSerializer : KSerializer<EventUpdateGroupPolicy> {
    /**
     * The generated serializer is needed because the class's own serializer is this object, so
     * delegating to it would recurse.
     */
    private val delegator: KSerializer<EventUpdateGroupPolicy> = generatedSerializer()

    /**
     * Sharing the generated descriptor gives both paths the same serial name and field layout.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    // Protobuf-aware encoders get the mapper's binary form; others use the delegate
    override fun serialize(encoder: Encoder, value: EventUpdateGroupPolicy) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(EventUpdateGroupPolicyMapper.serialize(value))
        // Returning here keeps the delegate from writing the value a second time.
        return
      }
      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): EventUpdateGroupPolicy {
      if (decoder is ProtobufMapperDecoder) {
        // Reads the whole message as one byte array, mirroring encodeValue in serialize.
        return EventUpdateGroupPolicyMapper.deserialize(decoder.decodeByteArray())
      }
      return delegator.deserialize(decoder)
    }
  }
}
