/*
 * Gives the field-less params query request a kotlinx serializer that picks its path by format. A
 * protobuf mapper encoder or decoder gets bytes through QueryParamsRequestMapper. Any other format
 * falls back to the plugin-generated serializer, which @KeepGeneratedSerializer keeps available.
 * Both paths share the generated descriptor, so format code sees one shape either way.
 */
package cosmos.staking.v1beta1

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
@Serializable(with = QueryParamsRequest.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryParamsRequest")
class QueryParamsRequest {


    internal object KotlinxSerializer : KSerializer<QueryParamsRequest> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryParamsRequest) {
            // The type check chooses the route; without it, a protobuf mapper encoder would be
            // handed the generated structure instead of the mapper's output.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryParamsRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryParamsRequest {
            return if (decoder is ProtobufMapperDecoder) {
                QueryParamsRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
