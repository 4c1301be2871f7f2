/*
 * Gives the commission response two serialization paths. ProtobufMapperEncoder and
 * ProtobufMapperDecoder go through QueryValidatorCommissionResponseMapper, which also converts the
 * nested commission, and every other encoder or decoder uses the plugin-generated serializer,
 * whose descriptor this serializer reuses.
 */
package cosmos.distribution.v1beta1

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
@Serializable(with = QueryValidatorCommissionResponse.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.QueryValidatorCommissionResponse")
data class QueryValidatorCommissionResponse(
    @ProtobufIndex(1) val commission: ValidatorAccumulatedCommission,
) {
    object KotlinxSerializer : KSerializer<QueryValidatorCommissionResponse> {

        /**
         * Must stay above descriptor, which reads it during object initialization.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryValidatorCommissionResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // The whole response, including the nested commission, is handed to the mapper
                // rather than encoded field by field.
                encoder.encodeValue(QueryValidatorCommissionResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryValidatorCommissionResponse {
            return if (decoder is ProtobufMapperDecoder) {
                // This mirrors serialize: decodeByteArray yields the raw message bytes, which the
                // mapper parses.
                QueryValidatorCommissionResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }
}
