/*
 * EvidenceParams carries three limits, a block count, a protobuf Duration and a byte count, under
 * field numbers 1 to 3. Its serializer gives protobuf mapper encoders and decoders the byte form
 * produced and parsed by EvidenceParamsMapper. Any other format uses the generated serializer kept
 * by KeepGeneratedSerializer.
 */
package pelveza.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import google.protobuf.Duration

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = EvidenceParams.KotlinxSerializer::class)
@SerialName("pelveza.types.EvidenceParams")
data class EvidenceParams(
    @ProtobufIndex(1)
    val maxAgeNumBlocks: Long,
    @ProtobufIndex(2)
    val maxAgeDuration: Duration,
    @ProtobufIndex(3)
    val maxBytes: Long,
) {

    object KotlinxSerializer : KSerializer<EvidenceParams> {

        /**
         * generatedSerializer() is available only because of KeepGeneratedSerializer; without it
         * this object would have nothing to fall back on for non-mapper formats.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EvidenceParams) {
            // Protobuf mapper encoders get the message bytes from EvidenceParamsMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(EvidenceParamsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): EvidenceParams {
            if (decoder is ProtobufMapperDecoder) {
                return EvidenceParamsMapper.deserialize(decoder.decodeByteArray())
            }

            // A decoder of any other kind reads the fields one by one under the shared descriptor.
            return delegator.deserialize(decoder)
        }
    }
}
