/*
 * Defines the Kotlin form of the response that carries one Validator, with a custom kotlinx
 * serializer. That serializer checks the type of encoder or decoder. A protobuf mapper encoder or
 * decoder gets the whole message as bytes, which QueryDelegatorValidatorResponseMapper produces or
 * reads. Every other format falls back to the plugin-generated serializer, which
 * KeepGeneratedSerializer keeps available.
 */
package cosmos.staking.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = QueryDelegatorValidatorResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryDelegatorValidatorResponse")
data class QueryDelegatorValidatorResponse(
    @ProtobufIndex(1) val validator: Validator
) {

    internal object KotlinxSerializer : KSerializer<QueryDelegatorValidatorResponse> {

        /**
         * The generated serializer also supplies the descriptor, so both paths report the same
         * field layout.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryDelegatorValidatorResponse) {
            // Protobuf encoders get the message as raw protobuf bytes
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryDelegatorValidatorResponseMapper.serialize(value))
                // Returning here stops the generated serializer from writing the fields a second
                // time.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDelegatorValidatorResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The message is read as a single byte array, mirroring how serialize writes it.
                return QueryDelegatorValidatorResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
