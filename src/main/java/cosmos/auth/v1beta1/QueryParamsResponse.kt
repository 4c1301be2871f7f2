/*
 * Holds a query response with one params value, tagged as protobuf field 1, and serializes it with
 * kotlinx.serialization. Its custom serializer sends protobuf mapper encoders and decoders through
 * QueryParamsResponseMapper and hands every other format to the plugin-generated serializer.
 */
package cosmos.auth.v1beta1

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
@Serializable(with = QueryParamsResponse.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.QueryParamsResponse")
data class QueryParamsResponse(
    @property:ProtobufIndex(index = 1)
    val params: Params,
) {

    object KotlinxSerializer : KSerializer<QueryParamsResponse> {

        /**
         * KeepGeneratedSerializer keeps the plugin serializer reachable through
         * generatedSerializer() even though the class names its own serializer, which gives the
         * fallback path below.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryParamsResponse) {
            // A mapper encoder receives the mapper's encoded value in one piece, so field-by-field
            // encoding is skipped for it.
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(QueryParamsResponseMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryParamsResponse {
            return when (decoder) {
                is ProtobufMapperDecoder -> QueryParamsResponseMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }
}
