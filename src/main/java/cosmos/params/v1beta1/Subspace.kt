/*
 * Holds a subspace name and its list of key strings, and serializes them in one of two ways. A
 * ProtobufMapperEncoder or ProtobufMapperDecoder gets the whole message through SubspaceMapper as
 * one value. Every other format falls back to the field-by-field serializer that the plugin
 * generates and KeepGeneratedSerializer keeps reachable.
 */
package cosmos.params.v1beta1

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
@Serializable(with = Subspace.KotlinxSerializer::class)
@SerialName("cosmos.params.v1beta1.Subspace")
data class Subspace(
    @ProtobufIndex(1)
    val subspace: String,
    @ProtobufIndex(2)
    val keys: List<String>,
) {

    object KotlinxSerializer : KSerializer<Subspace> {

        /**
         * Must come from generatedSerializer(): serializer() resolves to this object because of
         * the with argument, and would recurse.
         */
        private val delegator = generatedSerializer()

        /**
         * Shared with the delegator so both paths report the same serial name and elements.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Subspace) {
            // Mapper encoders take the message as protobuf bytes; return so it is not written twice.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SubspaceMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Subspace {
            if (decoder is ProtobufMapperDecoder) {
                return SubspaceMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
