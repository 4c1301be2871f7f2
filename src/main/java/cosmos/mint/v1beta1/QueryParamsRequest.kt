/*
 * Gives the empty mint params query request a kotlinx serializer that chooses its path by format.
 * A protobuf mapper encoder or decoder sends the message through QueryParamsRequestMapper. Every
 * other format falls back to the plugin-generated serializer.
 */
package cosmos.mint.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(QueryParamsRequest.KotlinxSerializer::class)
@SerialName("cosmos.mint.v1beta1.QueryParamsRequest")
class QueryParamsRequest() {

    object KotlinxSerializer : KSerializer<QueryParamsRequest> {
        
        private val delegator: KSerializer<QueryParamsRequest> = generatedSerializer()
        
        /**
         * Reusing the generated descriptor means both paths report the same serial name and the
         * same empty element list.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor
        
        override fun serialize(encoder: Encoder, value: QueryParamsRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryParamsRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }
        
        override fun deserialize(decoder: Decoder): QueryParamsRequest {
            return if (decoder is ProtobufMapperDecoder) {
                // The protobuf path takes the whole message as one byte array and rebuilds it
                // through the mapper.
                QueryParamsRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
