/*
 * Declares the request that looks up an account address by account ID. Its custom kotlinx
 * serializer sends protobuf-mapper encoders and decoders through
 * QueryAccountAddressByIDRequestMapper. Every other format falls back to the plugin-generated
 * serializer.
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
@Serializable(QueryAccountAddressByIDRequest.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.QueryAccountAddressByIDRequest")
data class QueryAccountAddressByIDRequest(

    @ProtobufIndex(1)
    @Deprecated("")
    val id: Long,

    @ProtobufIndex(2)
    val accountId: ULong,
) {

    object KotlinxSerializer : KSerializer<QueryAccountAddressByIDRequest> {

        /**
         * This is the plugin-generated serializer, and its descriptor is reused so that both paths
         * report the same structure.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryAccountAddressByIDRequest) {
            // A protobuf-mapper encoder receives the whole message as one value built by the
            // mapper, not field by field.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryAccountAddressByIDRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryAccountAddressByIDRequest {
            return if (decoder is ProtobufMapperDecoder) {
                // This mirrors serialize: the message is read back as raw bytes and the mapper
                // rebuilds the object.
                QueryAccountAddressByIDRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
