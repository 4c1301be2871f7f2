/*
 * Declares the Kotlin form of a params query request, holding a subspace and a key at protobuf
 * field numbers 1 and 2. Its custom kotlinx serializer picks a path by the runtime type of the
 * encoder or decoder it is given. Protobuf mapper formats go through QueryParamsRequestMapper, and
 * every other format falls back to the compiler-generated serializer.
 */
package cosmos.params.v1beta1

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
@SerialName("cosmos.params.v1beta1.QueryParamsRequest")
data class QueryParamsRequest(
    @ProtobufIndex(1)
    val subspace: String,
    @ProtobufIndex(2)
    val key: String
) {

    object KotlinxSerializer : KSerializer<QueryParamsRequest> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryParamsRequest) {
            return when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(QueryParamsRequestMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryParamsRequest {
            return when (decoder) {
                is ProtobufMapperDecoder -> QueryParamsRequestMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }
}
