/*
 * Holds the staking params returned by the params query as a Kotlin data class. It uses the same
 * two-path serializer as the request types: protobuf mapper encoders and decoders go through
 * QueryParamsResponseMapper, and all other formats use the kept generated serializer. The single
 * params field is non-null, so a built or decoded response always carries a Params value.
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
@Serializable(with = QueryParamsResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryParamsResponse")
data class QueryParamsResponse(
    @ProtobufIndex(1)
    val params: Params,
) {


    internal object KotlinxSerializer : KSerializer<QueryParamsResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryParamsResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryParamsResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryParamsResponse {
            // Reads the whole message as one byte array and lets the mapper parse and convert it,
            // including the nested params.
            return if (decoder is ProtobufMapperDecoder) {
                QueryParamsResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
