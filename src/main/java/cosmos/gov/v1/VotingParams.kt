/*
 * Holds the governance voting period as a Kotlin data class, with a serializer that picks its wire
 * path from the encoder in use. Protobuf mapper encoders and decoders go through
 * VotingParamsMapper, and every other format falls back to the plugin-generated serializer.
 */
package cosmos.gov.v1

import google.protobuf.Duration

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
@Serializable(with = VotingParams.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.VotingParams")
data class VotingParams(
    @ProtobufIndex(index = 1)
    val votingPeriod: Duration,
) {

    public object KotlinxSerializer : KSerializer<VotingParams> {

        /**
         * Plugin-generated serializer kept by KeepGeneratedSerializer. Delegating to it rather
         * than to VotingParams.serializer() avoids calling this custom serializer again.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: VotingParams) {
            // The mapper's output is written as a single value, and the early return keeps the
            // generated field-by-field encoding from also running.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(VotingParamsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): VotingParams = when (decoder) {
            is ProtobufMapperDecoder -> VotingParamsMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }

    }

}
