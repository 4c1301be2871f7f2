/*
 * Holds the governance voting settings and gives them a custom kotlinx serializer that chooses its
 * path by the codec in use. A ProtobufMapperDecoder or ProtobufMapperEncoder sends the value
 * through VotingParamsMapper as protobuf data. Any other format falls back to the plugin-generated
 * serializer that @KeepGeneratedSerializer keeps.
 */
package cosmos.gov.v1beta1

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
@SerialName("cosmos.gov.v1beta1.VotingParams")
data class VotingParams constructor (

	/** Duration of the voting period. */
	@ProtobufIndex(1)
	val votingPeriod: Duration

) {

	object KotlinxSerializer : KSerializer<VotingParams> {

		/**
		 * Both paths share this delegate's descriptor, so format code sees one shape whichever
		 * branch runs.
		 */
		private val delegator = generatedSerializer()

		override val descriptor: SerialDescriptor = delegator.descriptor

		override fun deserialize(decoder: Decoder): VotingParams = when (decoder) {
			is ProtobufMapperDecoder -> {
				// The whole message arrives as raw bytes, and the mapper rebuilds the data class
				// from them.
				val bytes = decoder.decodeByteArray()
				VotingParamsMapper.deserialize(bytes)
			}
			else -> delegator.deserialize(decoder)
		}

		override fun serialize(encoder: Encoder, value: VotingParams) = when (encoder) {
			is ProtobufMapperEncoder -> {
				val data = VotingParamsMapper.serialize(value)
				encoder.encodeValue(data)
			}
			else -> delegator.serialize(encoder, value)
		}

	}
}
