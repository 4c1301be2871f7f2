/*
 * Pairs one vote option with a weight held as a string, and serializes it the same way as the
 * other governance types. Protobuf mapper codecs go through WeightedVoteOptionMapper. Every other
 * format uses the kept generated serializer, whose descriptor serves both paths.
 */
package cosmos.gov.v1beta1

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
@Serializable(with = WeightedVoteOption.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.WeightedVoteOption")
data class WeightedVoteOption constructor (

	@ProtobufIndex(1)
	val option: VoteOption,

	@ProtobufIndex(2)
	val weight: String

) {

	object KotlinxSerializer : KSerializer<WeightedVoteOption> {

		private val delegator = generatedSerializer()

		override val descriptor: SerialDescriptor = delegator.descriptor

		/**
		 * The branch depends only on the decoder's runtime type, and the bytes read here must form
		 * a complete message for the mapper.
		 */
		override fun deserialize(decoder: Decoder): WeightedVoteOption = when (decoder) {
			is ProtobufMapperDecoder -> {
				val bytes = decoder.decodeByteArray()
				WeightedVoteOptionMapper.deserialize(bytes)
			}
			else -> delegator.deserialize(decoder)
		}

		override fun serialize(encoder: Encoder, value: WeightedVoteOption) = when (encoder) {
			is ProtobufMapperEncoder -> {
				// The mapper yields a single protobuf value, which the encoder writes in one call
				// rather than field by field.
				val data = WeightedVoteOptionMapper.serialize(value)
				encoder.encodeValue(data)
			}
			else -> delegator.serialize(encoder, value)
		}

	}
}
