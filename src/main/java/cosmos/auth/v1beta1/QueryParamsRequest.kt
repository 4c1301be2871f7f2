/*
 * Kotlin model of the auth params query request, a class with no properties. Its serializer checks
 * the format: a ProtobufMapperEncoder or ProtobufMapperDecoder goes through
 * QueryParamsRequestMapper, and any other format goes to the kotlinx generated serializer.
 */
package cosmos.auth.v1beta1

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
@SerialName("cosmos.auth.v1beta1.QueryParamsRequest")
class QueryParamsRequest {

    object KotlinxSerializer : KSerializer<QueryParamsRequest> {
        private val delegator: KSerializer<QueryParamsRequest> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryParamsRequest) {
            if (encoder is ProtobufMapperEncoder) {
                // The mapper output goes out in a single encodeValue call, matching the single
                // decodeByteArray read on the decode side; the return stops the generated
                // serializer from also writing.
                encoder.encodeValue(QueryParamsRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryParamsRequest {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper parses the full byte array into a new instance.
                return QueryParamsRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
