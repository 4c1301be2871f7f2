/*
 * Declares a key/value pair of raw bytes that kotlinx.serialization can encode in two ways. Its
 * custom serializer checks the encoder or decoder type at runtime. Protobuf-aware ones exchange
 * the whole message as bytes produced or parsed by PairMapper. Any other format falls back to the
 * plugin-generated field-by-field serializer.
 */
package cosmos.base.kv.v1beta1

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
@Serializable(with = Pair.KotlinxSerializer::class)
@SerialName("cosmos.base.kv.v1beta1.Pair")
data class Pair(
        @ProtobufIndex(1) val key: ByteArray,
        @ProtobufIndex(2) val value: ByteArray
) {

    /**
     * Every format shares the generated descriptor, so only the protobuf path changes the wire
     * shape.
     */
    internal object KotlinxSerializer : KSerializer<Pair> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Pair) {
            // Protobuf-aware encoders receive the mapped protobuf bytes
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(PairMapper.serialize(value))
            }
            else delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Pair {
            // The protobuf path reads one byte array and lets PairMapper parse it into a Pair.
            if (decoder is ProtobufMapperDecoder) {
                return PairMapper.deserialize(decoder.decodeByteArray())
            }

            // Other formats decode key and value field by field through the generated serializer.
            return delegator.deserialize(decoder)
        }

    }


}
