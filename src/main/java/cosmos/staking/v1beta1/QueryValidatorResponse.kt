/*
 * Holds the validator returned by a staking validator query and picks its wire format at runtime.
 * Protobuf mapper encoders and decoders get bytes handled by QueryValidatorResponseMapper. Every
 * other kotlinx format goes through the plugin-generated serializer kept by
 * @KeepGeneratedSerializer.
 */
package cosmos.staking.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(QueryValidatorResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryValidatorResponse")
data class QueryValidatorResponse(
    @ProtobufIndex(1) val validator: Validator
) {

    companion object

    object KotlinxSerializer : KSerializer<QueryValidatorResponse> {

        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryValidatorResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryValidatorResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryValidatorResponse {
            return if (decoder is ProtobufMapperDecoder) {
                // The decoder hands over the whole message as one byte array, which the mapper
                // parses into a response.
                QueryValidatorResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }
}
