/*
 * Defines the request for a validator's delegations, carrying a validator address and a page
 * request, with a kotlinx serializer that chooses its path per format. Protobuf mapper encoders
 * and decoders exchange the whole message as bytes through QueryValidatorDelegationsRequestMapper;
 * all other encoders and decoders use the plugin-generated serializer kept by
 * @KeepGeneratedSerializer.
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

@KeepGeneratedSerializer
@Serializable(with = QueryValidatorDelegationsRequest.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryValidatorDelegationsRequest")
data class QueryValidatorDelegationsRequest(
    @ProtobufIndex(1) val validatorAddr: String,
    @ProtobufIndex(2) val pagination: PageRequest
) {
    

    object KotlinxSerializer : KSerializer<QueryValidatorDelegationsRequest> {

        /**
         * Held as a separate serializer because delegating back to KotlinxSerializer itself would
         * recurse endlessly on non-protobuf formats.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryValidatorDelegationsRequest) {
            // Protobuf encoders receive the message as raw protobuf bytes
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryValidatorDelegationsRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryValidatorDelegationsRequest {
            // This check must come before delegating, since the generated serializer would read
            // fields one by one rather than a single byte array.
            if (decoder is ProtobufMapperDecoder) {
                return QueryValidatorDelegationsRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
    
    
}
