/*
 * Holds a block version number and an app version number, both unsigned, and chooses how to
 * serialize them based on the encoder or decoder in use. Protobuf mapper encoders and decoders
 * pass the whole value through ConsensusMapper as one value or byte array. Any other format uses
 * the plugin-generated serializer kept by @KeepGeneratedSerializer.
 */
package pelveza.version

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
@Serializable(with = Consensus.KotlinxSerializer::class)
@SerialName("pelveza.version.Consensus")
data class Consensus (
    @ProtobufIndex(1)
    val block: ULong,
    @ProtobufIndex(2)
    val app: ULong
) {

    object KotlinxSerializer : KSerializer<Consensus> {

        private val delegator = generatedSerializer()
        /**
         * Both paths share the generated descriptor, so schema-driven code sees the block and app
         * fields either way.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Consensus) {
            if (encoder is ProtobufMapperEncoder) {
                // Returning here stops the generated serializer from writing the same value a
                // second time.
                encoder.encodeValue(ConsensusMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Consensus {
            if (decoder is ProtobufMapperDecoder) {
                // The decoder supplies the raw message bytes, and the mapper parses them back into
                // a Consensus.
                return ConsensusMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
