/*
 * Holds the address for an account query and picks its wire form when it is serialized. Protobuf
 * mapper encoders and decoders get the message bytes that QueryAccountRequestMapper produces and
 * reads. Every other kotlinx format falls back to the plugin-generated serializer, which is kept
 * alongside the custom one.
 */
package cosmos.auth.v1beta1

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
 * KeepGeneratedSerializer keeps generatedSerializer() available even though the Serializable
 * annotation names a custom serializer.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryAccountRequest.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.QueryAccountRequest")
data class QueryAccountRequest(
    @ProtobufIndex(1)
    val address: String
) {

    object KotlinxSerializer: KSerializer<QueryAccountRequest> {
        /**
         * Serves each non-protobuf format and also supplies the descriptor, so both paths describe
         * the same single address field.
         */
        private val delegator = generatedSerializer()
        override val descriptor = delegator.descriptor

        // Protobuf encoders and decoders exchange the mapper's binary form directly
        override fun serialize(encoder: Encoder, value: QueryAccountRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryAccountRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * Mirrors serialize: a protobuf decoder hands over the raw message bytes, and the mapper
         * parses them back into this class.
         */
        override fun deserialize(decoder: Decoder): QueryAccountRequest {
            return if (decoder is ProtobufMapperDecoder) {
                QueryAccountRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
