/*
 * Wraps the BaseAccount returned by an account-info query and decides how it is encoded.
 * Mapper-aware encoders and decoders go through QueryAccountInfoResponseMapper. Other formats use
 * the plugin-generated serializer, which encodes info with the serializer BaseAccount declares.
 */
package cosmos.auth.v1beta1

import kotlinx.serialization.ExperimentalSerializationApi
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
@Serializable(with = QueryAccountInfoResponse.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.QueryAccountInfoResponse")
data class QueryAccountInfoResponse(
        @ProtobufIndex(1) val info: BaseAccount
) {

    object KotlinxSerializer: KSerializer<QueryAccountInfoResponse> {

        private val delegator = generatedSerializer()

        @ExperimentalSerializationApi
        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryAccountInfoResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryAccountInfoResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryAccountInfoResponse {
            // Returning the if expression gives both branches the type QueryAccountInfoResponse.
            // The mapper branch reads the encoded message as a byte array.
            return if (decoder is ProtobufMapperDecoder) {
                QueryAccountInfoResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
