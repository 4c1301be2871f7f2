/*
 * Serializes EventCreateGroup, which holds a single ULong groupId, through kotlinx. A
 * ProtobufMapperEncoder receives the value as encoded by EventCreateGroupMapper, and a
 * ProtobufMapperDecoder's byte array goes back through the same mapper. Any other encoder or
 * decoder uses the generated serializer kept by @KeepGeneratedSerializer.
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
 * groupId is unsigned, so it spans 0 to 18446744073709551615 rather than the signed range of Long.
 */
@KeepGeneratedSerializer
@Serializable(with = EventCreateGroup.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.EventCreateGroup")
data class EventCreateGroup(
    @ProtobufIndex(1)
    val groupId: ULong,
) {

    object KotlinxSerializer : KSerializer<EventCreateGroup> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EventCreateGroup) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(EventCreateGroupMapper.serialize(value))
                return
            }

            // This is the generated path for non-mapper formats. For example, JSON writes
            // {"groupId":5} for groupId 5.
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): EventCreateGroup {
            if (decoder is ProtobufMapperDecoder) {
                return EventCreateGroupMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
