/*
 * Kotlin model of a single-validator query request, holding one address string at protobuf field
 * 1. As with the other models, its serializer sends protobuf mapper encoders and decoders through
 * QueryValidatorRequestMapper. All other formats fall back to the plugin-generated serializer kept
 * by @KeepGeneratedSerializer, with the same descriptor.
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

@KeepGeneratedSerializer
@Serializable(with = QueryValidatorRequest.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryValidatorRequest")
data class QueryValidatorRequest(
    @ProtobufIndex(index = 1)
    val validatorAddr: String
) {

    object KotlinxSerializer : KSerializer<QueryValidatorRequest> {

        /**
         * This is the fallback serializer for every format except the protobuf mapper.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryValidatorRequest) {
            // The protobuf path encodes the mapper's output for the entire message as one value.
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(QueryValidatorRequestMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * The bytes read here are the whole encoded message and go straight to the mapper.
         */
        override fun deserialize(decoder: Decoder): QueryValidatorRequest = when (decoder) {
            is ProtobufMapperDecoder -> QueryValidatorRequestMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }
    }

}
