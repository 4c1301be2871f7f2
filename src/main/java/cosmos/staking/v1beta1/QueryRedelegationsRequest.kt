/*
 * Describes a redelegation query by delegator, source validator and destination validator
 * addresses plus a PageRequest, as protobuf fields 1 to 4. Its serializer routes protobuf mapper
 * encoders and decoders through QueryRedelegationsRequestMapper and hands other formats to the
 * plugin-generated serializer.
 */
package cosmos.staking.v1beta1

import cosmos.base.query.v1beta1.PageRequest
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
 * All four properties are non-null, so a query that filters only by delegator still has to pass
 * both validator address strings and a pagination value.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryRedelegationsRequest.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryRedelegationsRequest")
data class QueryRedelegationsRequest(
    @ProtobufIndex(1) val delegatorAddr: String,
    @ProtobufIndex(2) val srcValidatorAddr: String,
    @ProtobufIndex(3) val dstValidatorAddr: String,
    @ProtobufIndex(4) val pagination: PageRequest,
) {

    object KotlinxSerializer : KSerializer<QueryRedelegationsRequest> {

        /**
         * The plugin serializer retained by KeepGeneratedSerializer; both methods fall back to it
         * when the format is not the protobuf mapper's.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryRedelegationsRequest) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryRedelegationsRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryRedelegationsRequest {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper parses the whole byte array, so the nested PageRequest is not decoded
                // field by field through kotlinx.
                return QueryRedelegationsRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
