/*
 * Wraps a list of Pair values and gives them the same dual serialization as Pair. Protobuf-aware
 * encoders and decoders exchange the whole list as one byte array through PairsMapper. Any other
 * format uses the plugin-generated serializer, which handles each element through Pair's own
 * serializer.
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
@Serializable(with = Pairs.KotlinxSerializer::class)
@SerialName("cosmos.base.kv.v1beta1.Pairs")
data class Pairs(
        @ProtobufIndex(1) val pairs: List<Pair>
) {

    internal object KotlinxSerializer : KSerializer<Pairs> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Pairs) {
            // Protobuf-aware encoders receive the mapped protobuf bytes
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(PairsMapper.serialize(value))
            }
            else delegator.serialize(encoder, value)
        }

        /**
         * For protobuf decoders the entire message arrives as one byte array, and PairsMapper
         * rebuilds the list from it.
         */
        override fun deserialize(decoder: Decoder): Pairs {
            if (decoder is ProtobufMapperDecoder) {
                return PairsMapper.deserialize(decoder.decodeByteArray())
            }

            // Every other decoder reads the list element by element through the generated
            // serializer.
            return delegator.deserialize(decoder)
        }

    }


}
