/*
 * Holds the list of validator strings for a delegator-validators query response and decides how
 * that list is serialized. The nested serializer checks the kind of encoder or decoder it is
 * given. Protobuf mapper encoders and decoders go through QueryDelegatorValidatorsResponseMapper,
 * which converts to and from the protobuf-generated message. Every other format uses the
 * plugin-generated serializer, which @KeepGeneratedSerializer keeps available.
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
@Serializable(with = QueryDelegatorValidatorsResponse.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.QueryDelegatorValidatorsResponse")
data class QueryDelegatorValidatorsResponse(
    @ProtobufIndex(index = 1)
    val validators: List<String>
) {


    object KotlinxSerializer : KSerializer<QueryDelegatorValidatorsResponse> {

        /**
         * Plugin-generated serializer used for every non-protobuf format; reusing its descriptor
         * keeps one shape for both paths.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryDelegatorValidatorsResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryDelegatorValidatorsResponseMapper.serialize(value))
                // Returning here stops the generated serializer from writing the same value a
                // second time.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDelegatorValidatorsResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as one byte array, which the mapper parses and turns
                // back into this data class.
                return QueryDelegatorValidatorsResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
