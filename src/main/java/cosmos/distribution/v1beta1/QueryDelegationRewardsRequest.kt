/*
 * Holds a delegation rewards query keyed by a delegator address and a validator address. Its
 * serializer sends protobuf mapper encoders and decoders through
 * QueryDelegationRewardsRequestMapper as one value. All other formats use the plugin-generated
 * serializer.
 */
package cosmos.distribution.v1beta1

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
@Serializable(with = QueryDelegationRewardsRequest.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.QueryDelegationRewardsRequest")
public data class QueryDelegationRewardsRequest(
	@ProtobufIndex(1) public val delegatorAddress: String,
	@ProtobufIndex(2) public val validatorAddress: String,
) {
	public object KotlinxSerializer : KSerializer<QueryDelegationRewardsRequest> {
		/**
		 * The plugin-generated serializer provides both the descriptor and the fallback path for
		 * formats that are not mapper-based.
		 */
		private val delegator = generatedSerializer()

		override val descriptor: SerialDescriptor = delegator.descriptor

		override fun serialize(encoder: Encoder, `value`: QueryDelegationRewardsRequest) {
			// The mapper writes both addresses as one encoded value, and the early return keeps
			// the generated serializer from writing them again.
			if (encoder is ProtobufMapperEncoder) {
				encoder.encodeValue(QueryDelegationRewardsRequestMapper.serialize(value))
				return
			}
			delegator.serialize(encoder, value)
		}

		override fun deserialize(decoder: Decoder): QueryDelegationRewardsRequest {
			// The message is read as one byte array and parsed by the mapper, not field by field.
			if (decoder is ProtobufMapperDecoder) {
				return QueryDelegationRewardsRequestMapper.deserialize(decoder.decodeByteArray())
			}
			return delegator.deserialize(decoder)
		}
	}
}
