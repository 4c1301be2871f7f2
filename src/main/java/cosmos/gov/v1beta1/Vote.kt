/*
 * Models a governance vote with a proposal id, a voter, a single option marked deprecated, and a
 * list of weighted options. Its serializer sends the value through VoteMapper when the encoder or
 * decoder is a protobuf mapper kind, reading it back from one byte array. Any other format is left
 * to the plugin-generated serializer.
 */
package cosmos.gov.v1beta1

import kotlin.ULong

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = Vote.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.Vote")
data class Vote(
	@ProtobufIndex(1) val proposalId: ULong,
	@ProtobufIndex(2) val voter: String,
	@ProtobufIndex(3) @Deprecated("") val option: VoteOption,
	@ProtobufIndex(4) val options: List<WeightedVoteOption>,
) {

	object KotlinxSerializer : KSerializer<Vote> {
		private val delegator = generatedSerializer()

		override fun serialize(encoder: Encoder, value: Vote) {
			if (encoder is ProtobufMapperEncoder) {
				encoder.encodeValue(VoteMapper.serialize(value))
			} else {
				delegator.serialize(encoder, value)
			}
		}

		override fun deserialize(decoder: Decoder): Vote {
			if (decoder is ProtobufMapperDecoder) {
				return VoteMapper.deserialize(decoder.decodeByteArray())
			} else {
				return delegator.deserialize(decoder)
			}
		}

		override val descriptor: SerialDescriptor = delegator.descriptor
	}
}
