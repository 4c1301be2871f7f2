/*
 * Holds a group-policy creation event whose address sits at protobuf field 1. Its serializer
 * chooses an encoding from the encoder or decoder it receives. For protobuf mapper encoders and
 * decoders, bytes are produced or parsed by EventCreateGroupPolicyMapper. Any other format falls
 * back to the plugin-generated serializer, which KeepGeneratedSerializer keeps available.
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
@Serializable(EventCreateGroupPolicy.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.EventCreateGroupPolicy")
data class EventCreateGroupPolicy(
    @ProtobufIndex(1)
    val address: String,
) {
    object KotlinxSerializer : KSerializer<EventCreateGroupPolicy> {
        /**
         * The generated serializer serves both as the fallback and as the source of the
         * descriptor, so each format sees the same field layout.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EventCreateGroupPolicy) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(EventCreateGroupPolicyMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): EventCreateGroupPolicy {
            if (decoder is ProtobufMapperDecoder) {
                return EventCreateGroupPolicyMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
