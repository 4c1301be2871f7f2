/*
 * Defines the burn event as three protobuf-indexed strings with a custom kotlinx serializer that
 * chooses a path by format: protobuf-mapper encoders and decoders go through EventBurnMapper, and
 * every other encoder or decoder falls back to the plugin-generated serializer.
 */
package cosmos.nft.v1beta1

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
@Serializable(with = EventBurn.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.EventBurn")
data class EventBurn (
    @ProtobufIndex(1)
    val classId: String,
    @ProtobufIndex(2)
    val id: String,
    @ProtobufIndex(3)
    val owner: String,
) {
    object KotlinxSerializer : KSerializer<EventBurn> {
        /**
         * KeepGeneratedSerializer keeps generatedSerializer() available even though the class
         * names this object as its serializer; delegating to it rather than to this object avoids
         * endless self-recursion.
         */
        private val delegator: KSerializer<EventBurn> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EventBurn) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(EventBurnMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): EventBurn {
            return if (decoder is ProtobufMapperDecoder) {
                // On the mapper path the whole message is read as one byte array and parsed by the
                // mapper.
                EventBurnMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
