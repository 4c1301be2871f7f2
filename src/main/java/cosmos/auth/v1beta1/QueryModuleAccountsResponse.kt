/*
 * Kotlin model of the module-accounts query response, holding the accounts as google.protobuf.Any
 * values at protobuf field 1. Its custom serializer chooses a path by format: a
 * ProtobufMapperEncoder or ProtobufMapperDecoder is served by QueryModuleAccountsResponseMapper,
 * while any other format falls back to the plugin-generated serializer that
 * @KeepGeneratedSerializer keeps available.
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
@Serializable(with = QueryModuleAccountsResponse.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.QueryModuleAccountsResponse")
data class QueryModuleAccountsResponse(
    @ProtobufIndex(1)
    val accounts: List<google.protobuf.Any>,
) {

    object KotlinxSerializer : KSerializer<QueryModuleAccountsResponse> {
        /**
         * The generated serializer is the fallback because this object cannot call itself for
         * non-protobuf formats.
         */
        private val delegator: KSerializer<QueryModuleAccountsResponse> = generatedSerializer()

        /**
         * Reusing the generated descriptor keeps the schema the same on both paths.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryModuleAccountsResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryModuleAccountsResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryModuleAccountsResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message is read as one byte array and parsed by the mapper.
                return QueryModuleAccountsResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
