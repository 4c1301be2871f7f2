/*
 * Holds the single Config returned by a config query, at protobuf field index 1, along with a
 * serializer that chooses its wire path by encoder or decoder type. Protobuf mapper encoders and
 * decoders go through QueryConfigResponseMapper, which also carries the nested Config via
 * ConfigMapper. Other formats use the generated serializer that KeepGeneratedSerializer keeps.
 */
package cosmos.app.v1alpha1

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
@Serializable(with = QueryConfigResponse.KotlinxSerializer::class)
@SerialName("cosmos.app.v1alpha1.QueryConfigResponse")
data class QueryConfigResponse(
    @ProtobufIndex(index = 1) val config: Config,
) {


    object KotlinxSerializer: KSerializer<QueryConfigResponse> {

        /**
         * The generated serializer is kept as the fallback, and its descriptor is shared so that
         * both paths describe the same structure.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryConfigResponse) {
            when(encoder) {
                is ProtobufMapperEncoder -> {
                    // The mapper converts the whole object, nested Config included, into one
                    // encoded value rather than encoding field by field.
                    encoder.encodeValue(QueryConfigResponseMapper.serialize(value))
                }
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryConfigResponse {
            return when(decoder) {
                is ProtobufMapperDecoder -> {
                    // Decoding mirrors serialize by reading one byte array and letting the mapper
                    // rebuild the object.
                    QueryConfigResponseMapper.deserialize(decoder.decodeByteArray())
                }
                else -> delegator.deserialize(decoder)
            }
        }

    }

}
