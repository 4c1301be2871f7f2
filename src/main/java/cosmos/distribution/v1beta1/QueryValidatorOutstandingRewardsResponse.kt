/*
 * Wraps a validator's outstanding rewards as the reply to the same query and picks its encoding
 * the way the request does. Mapper encoders and decoders get protobuf bytes through
 * QueryValidatorOutstandingRewardsResponseMapper, and other formats use the kept generated
 * serializer. Because rewards is a non-null property of another class, the generated path needs
 * ValidatorOutstandingRewards to be serializable itself.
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
@Serializable(with = QueryValidatorOutstandingRewardsResponse.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.QueryValidatorOutstandingRewardsResponse")
data class QueryValidatorOutstandingRewardsResponse(
    @property:ProtobufIndex(index = 1)
    val rewards: ValidatorOutstandingRewards,
) {
    object KotlinxSerializer: KSerializer<QueryValidatorOutstandingRewardsResponse> {
        private val delegator = generatedSerializer()
        /**
         * The descriptor comes from the generated serializer, so it lists the rewards field even
         * when the mapper path handles the bytes.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryValidatorOutstandingRewardsResponse) {
            // The mapper path writes the nested rewards inside the one encoded message, and the
            // return prevents a second field-by-field write.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryValidatorOutstandingRewardsResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryValidatorOutstandingRewardsResponse {
            // The nested rewards are parsed from the same byte array, not read as a separate
            // value.
            if (decoder is ProtobufMapperDecoder) {
                return QueryValidatorOutstandingRewardsResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
