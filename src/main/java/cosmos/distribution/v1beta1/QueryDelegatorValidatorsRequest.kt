/*
 * Carries the single delegator address for the delegator-validators query. It uses the same
 * two-path serialization as the other messages: protobuf mapper encoders and decoders go through
 * QueryDelegatorValidatorsRequestMapper as raw bytes. Every other format uses the generated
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
@Serializable(with = QueryDelegatorValidatorsRequest.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.QueryDelegatorValidatorsRequest")
data class QueryDelegatorValidatorsRequest(
    @ProtobufIndex(1)
    val delegatorAddress: String
) {

    object KotlinxSerializer : KSerializer<QueryDelegatorValidatorsRequest> {

        /**
         * The kept generated serializer supplies the descriptor and handles every format that is
         * not the protobuf mapper.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryDelegatorValidatorsRequest) {
            // A whole-message byte encoding is chosen only when the encoder type matches. The
            // address is not written as a plain string field in that case.
            if (encoder is ProtobufMapperEncoder) encoder.encodeValue(QueryDelegatorValidatorsRequestMapper.serialize(value))
            else delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDelegatorValidatorsRequest {
            // For mapper decoders the byte array must hold a complete encoded request, which the
            // mapper's parser then reads.
            if (decoder is ProtobufMapperDecoder) return QueryDelegatorValidatorsRequestMapper.deserialize(decoder.decodeByteArray())

            return delegator.deserialize(decoder)
        }

    }

}
