/*
 * Wraps the account returned by an account query, held as a packed Any value, and chooses its wire
 * form during serialization. Protobuf mapper encoders and decoders exchange the bytes handled by
 * QueryAccountResponseMapper. Other kotlinx formats use the plugin-generated serializer.
 */
package cosmos.auth.v1beta1

import google.protobuf.Any

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * Because google.protobuf.Any is imported by name, Any in this file refers to that class rather
 * than to kotlin.Any.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryAccountResponse.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.QueryAccountResponse")
data class QueryAccountResponse(
    @ProtobufIndex(1)
    val account: Any
) {

    object KotlinxSerializer: KSerializer<QueryAccountResponse> {
        private val delegator = generatedSerializer()
        override val descriptor = delegator.descriptor

        // Protobuf encoders and decoders exchange the mapper's binary form directly
        override fun serialize(encoder: Encoder, value: QueryAccountResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryAccountResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * Protobuf decoders hand over the raw message bytes, which the mapper parses and turns
         * back into this class.
         */
        override fun deserialize(decoder: Decoder): QueryAccountResponse {
            return if (decoder is ProtobufMapperDecoder) {
                QueryAccountResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
