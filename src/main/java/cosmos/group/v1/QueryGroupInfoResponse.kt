/*
 * Holds the reply that carries one GroupInfo at protobuf field 1, and gives it a serializer that
 * picks a path by format. Protobuf mapper encoders and decoders go through
 * QueryGroupInfoResponseMapper. Every other kotlinx format falls back to the plugin-generated
 * serializer, which @KeepGeneratedSerializer keeps reachable.
 */
package cosmos.group.v1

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
@Serializable(with = QueryGroupInfoResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupInfoResponse")
data class QueryGroupInfoResponse(
    @ProtobufIndex(index = 1)
    val info: GroupInfo
) {


    object KotlinxSerializer : KSerializer<QueryGroupInfoResponse> {

        /**
         * The generated serializer supplies the descriptor and handles every non-mapper format, so
         * both paths describe the same shape.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryGroupInfoResponse) {
            // The whole message is converted by the mapper in one step, and the generated
            // field-by-field path is skipped.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryGroupInfoResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryGroupInfoResponse {
            // The message arrives as one byte array that the mapper parses, so the generated
            // decoder is never used here.
            if (decoder is ProtobufMapperDecoder) {
                return QueryGroupInfoResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
