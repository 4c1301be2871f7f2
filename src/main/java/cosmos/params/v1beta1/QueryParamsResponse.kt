/*
 * Declares the Kotlin form of a params query response, wrapping a single ParamChange at protobuf
 * field number 1. Its kotlinx serializer checks the runtime encoder or decoder. Protobuf mapper
 * formats hand the whole value to QueryParamsResponseMapper, and any other format uses the
 * generated serializer.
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
@Serializable(with = QueryParamsResponse.KotlinxSerializer::class)
@SerialName("cosmos.params.v1beta1.QueryParamsResponse")
data class QueryParamsResponse(
    @ProtobufIndex(1)
    val param: ParamChange
) {

    object KotlinxSerializer : KSerializer<QueryParamsResponse> {

        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor keeps the serial name and element layout the same,
         * whichever path a format takes.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryParamsResponse) {
            return when (encoder) {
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
