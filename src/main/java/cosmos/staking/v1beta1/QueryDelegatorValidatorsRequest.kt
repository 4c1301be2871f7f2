/*
 * Defines the request that carries a delegator address and a page request, and routes its kotlinx
 * serialization two ways. Encoders and decoders from the protobuf mapper layer handle the whole
 * message through QueryDelegatorValidatorsRequestMapper. Every other format uses the
 * plugin-generated serializer, which @KeepGeneratedSerializer keeps available.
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
@Serializable(with = QueryDelegatorValidatorsRequest.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryDelegatorValidatorsRequest")
data class QueryDelegatorValidatorsRequest(
    @ProtobufIndex(index = 1)
    val delegatorAddr: String,
    @ProtobufIndex(index = 2)
    val pagination: PageRequest,
) {

    object KotlinxSerializer : KSerializer<QueryDelegatorValidatorsRequest> {

        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor keeps the serial name and field layout the same
         * whichever branch handles the value.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryDelegatorValidatorsRequest) {
            // The type check has to come first, because the generic serializer would otherwise
            // encode the message field by field instead of as the mapper's single value.
            if (encoder is ProtobufMapperEncoder) return encoder.encodeValue(QueryDelegatorValidatorsRequestMapper.serialize(value))
            return delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDelegatorValidatorsRequest {
            // On this path the whole message arrives as one byte array, which the mapper parses
            // and converts back into this class.
            if (decoder is ProtobufMapperDecoder) return QueryDelegatorValidatorsRequestMapper.deserialize(decoder.decodeByteArray())
            return delegator.deserialize(decoder)
        }
    }
}
