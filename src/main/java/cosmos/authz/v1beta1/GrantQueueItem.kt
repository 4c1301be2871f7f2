/*
 * Holds the message type URLs of one grant queue entry as a kotlinx-serializable data class. Its
 * custom serializer picks a path by the runtime type of the encoder or decoder. Protobuf mapper
 * encoders and decoders go through GrantQueueItemMapper. Every other format uses the
 * plugin-generated serializer that @KeepGeneratedSerializer keeps available.
 */
package cosmos.authz.v1beta1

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
@Serializable(with = GrantQueueItem.KotlinxSerializer::class)
@SerialName("cosmos.authz.v1beta1.GrantQueueItem")
data class GrantQueueItem(
    @ProtobufIndex(1) val msgTypeUrls: List<String>,
) {

    // Uses the protobuf mapper for protobuf encoders/decoders, the delegator otherwise.
    object KotlinxSerializer : KSerializer<GrantQueueItem> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GrantQueueItem) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GrantQueueItemMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): GrantQueueItem {
            // This must mirror serialize. A mapper decoder supplies a byte array that the mapper
            // parses, so a round trip works only when both sides take the same branch.
            return if (decoder is ProtobufMapperDecoder) {
                GrantQueueItemMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
