/*
 * Describes a query for one unbonding delegation by delegator and validator address, as protobuf
 * fields 1 and 2. Its serializer sends protobuf mapper encoders and decoders through
 * QueryUnbondingDelegationRequestMapper and all other formats to the plugin-generated serializer.
 */
package cosmos.staking.v1beta1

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

/**
 * As a data class it compares by both addresses, so two requests for the same pair are equal and
 * share a hash code.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryUnbondingDelegationRequest.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryUnbondingDelegationRequest")
data class QueryUnbondingDelegationRequest(
    @ProtobufIndex(1) val delegatorAddr: String,
    @ProtobufIndex(2) val validatorAddr: String,
) {

    object KotlinxSerializer : KSerializer<QueryUnbondingDelegationRequest> {

        /**
         * Needed because the class names a custom serializer; KeepGeneratedSerializer keeps the
         * plugin serializer available as this fallback.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryUnbondingDelegationRequest) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryUnbondingDelegationRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryUnbondingDelegationRequest {
            if (decoder is ProtobufMapperDecoder) {
                // Mapper decoders supply the entire message as bytes, which the mapper parses into
                // this type.
                return QueryUnbondingDelegationRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
