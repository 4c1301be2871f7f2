/*
 * Declares the params query request, which carries one string at protobuf index 1, along with a
 * kotlinx serializer that picks its path from the encoder or decoder it receives. With the
 * library's protobuf mapper encoder or decoder, the whole value travels as protobuf bytes through
 * QueryParamsRequestMapper. Any other format falls back to the generated serializer, which
 * KeepGeneratedSerializer keeps available.
 */
package cosmos.gov.v1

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
@Serializable(with = QueryParamsRequest.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.QueryParamsRequest")
data class QueryParamsRequest(
        @ProtobufIndex(1)
        val paramsType: String) {

    object KotlinxSerializer : KSerializer<QueryParamsRequest> {
        /**
         * The generated serializer also supplies the descriptor, so both paths describe the same
         * schema.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryParamsRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryParamsRequestMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryParamsRequest {
            if (decoder is ProtobufMapperDecoder) {
                return QueryParamsRequestMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
