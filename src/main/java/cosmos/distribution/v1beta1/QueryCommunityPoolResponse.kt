/*
 * Holds the community pool query response as a list of DecCoin amounts and chooses how it is
 * written and read for each format. Protobuf mapper encoders and decoders go through
 * QueryCommunityPoolResponseMapper as a single value. Every other format falls back to the
 * plugin-generated serializer.
 */
package cosmos.distribution.v1beta1

import cosmos.base.v1beta1.DecCoin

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
@Serializable(with = QueryCommunityPoolResponse.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.QueryCommunityPoolResponse")
public data class QueryCommunityPoolResponse(
	@ProtobufIndex(1) public val pool: List<DecCoin>,
) {
	public object KotlinxSerializer : KSerializer<QueryCommunityPoolResponse> {
		private val delegator = generatedSerializer()

		override val descriptor: SerialDescriptor = delegator.descriptor

		override fun serialize(encoder: Encoder, `value`: QueryCommunityPoolResponse) {
			// A mapper encoder takes the whole message as one value, so the generated
			// field-by-field path must not run as well; the return prevents encoding it twice.
			if (encoder is ProtobufMapperEncoder) {
				encoder.encodeValue(QueryCommunityPoolResponseMapper.serialize(value))
				return
			}
			delegator.serialize(encoder, value)
		}

		override fun deserialize(decoder: Decoder): QueryCommunityPoolResponse {
			// A mapper decoder gives the message as one byte array, which the mapper parses in a
			// single step.
			if (decoder is ProtobufMapperDecoder) {
				return QueryCommunityPoolResponseMapper.deserialize(decoder.decodeByteArray())
			}
			return delegator.deserialize(decoder)
		}
	}
}
