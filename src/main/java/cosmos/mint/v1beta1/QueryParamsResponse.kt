/*
 * Wraps the mint module's params in a query response and gives it a kotlinx serializer that routes
 * by format. Under a protobuf mapper encoder or decoder the whole message goes to
 * QueryParamsResponseMapper. Otherwise the plugin-generated serializer handles it, and the nested
 * params go through their own serializer.
 */
package cosmos.mint.v1beta1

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
@Serializable(QueryParamsResponse.KotlinxSerializer::class)
@SerialName("cosmos.mint.v1beta1.QueryParamsResponse")
data class QueryParamsResponse(
        @field:ProtobufIndex(1)
        val params: Params
) {

    object KotlinxSerializer : KSerializer<QueryParamsResponse> {
        
        private val delegator: KSerializer<QueryParamsResponse> = generatedSerializer()
        
        override val descriptor: SerialDescriptor = delegator.descriptor
        
        override fun serialize(encoder: Encoder, value: QueryParamsResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryParamsResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }
        
        override fun deserialize(decoder: Decoder): QueryParamsResponse {
            return if (decoder is ProtobufMapperDecoder) {
                // Reads the message as one byte array, which the mapper parses and converts with
                // the nested params included.
                QueryParamsResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
