/*
 * Describes a request that names one delegator address and one validator address, as protobuf
 * fields 1 and 2. Its serializer routes protobuf mapper encoders and decoders through
 * QueryDelegatorValidatorRequestMapper and all other formats through the plugin-generated
 * serializer.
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
 * Both addresses are plain strings; nothing here checks their format or that they are non-empty.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryDelegatorValidatorRequest.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryDelegatorValidatorRequest")
data class QueryDelegatorValidatorRequest(
    @ProtobufIndex(1) val delegatorAddr: String,
    @ProtobufIndex(2) val validatorAddr: String,
) {

    object KotlinxSerializer : KSerializer<QueryDelegatorValidatorRequest> {

        private val delegator = generatedSerializer()

        /**
         * Taken from the generated serializer so the descriptor matches the two-field structure
         * that the fallback path encodes.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryDelegatorValidatorRequest) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                // The mapper's result is written as a single value, and the early return keeps the
                // generated serializer from also writing both fields.
                encoder.encodeValue(QueryDelegatorValidatorRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDelegatorValidatorRequest {
            if (decoder is ProtobufMapperDecoder) {
                return QueryDelegatorValidatorRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
