/*
 * Holds the one validator address sent by the outstanding-rewards distribution query and picks how
 * that request is encoded. Its nested serializer checks the runtime type of the encoder or
 * decoder. Protobuf mapper encoders and decoders exchange the whole message as bytes through
 * QueryValidatorOutstandingRewardsRequestMapper. Every other format falls back to the
 * plugin-generated serializer, which KeepGeneratedSerializer keeps available.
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
@Serializable(with = QueryValidatorOutstandingRewardsRequest.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.QueryValidatorOutstandingRewardsRequest")
data class QueryValidatorOutstandingRewardsRequest(
    /** validator_address defines the validator address to query for. */
    @property:ProtobufIndex(index = 1)
    val validatorAddress: String,
) {
    object KotlinxSerializer: KSerializer<QueryValidatorOutstandingRewardsRequest> {
        /**
         * The generated serializer is both the fallback path and the source of the descriptor, so
         * both paths describe the same one-field layout.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryValidatorOutstandingRewardsRequest) {
            // A mapper encoder takes the message as a single value rather than field by field, and
            // the return stops the fallback from writing the fields again.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryValidatorOutstandingRewardsRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryValidatorOutstandingRewardsRequest {
            // The decoder yields the entire message as one byte array, which the mapper turns back
            // into this class.
            if (decoder is ProtobufMapperDecoder) {
                return QueryValidatorOutstandingRewardsRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
