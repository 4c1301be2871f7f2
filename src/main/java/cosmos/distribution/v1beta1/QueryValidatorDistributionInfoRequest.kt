/*
 * Holds the validator address for a distribution-info query and chooses its serialization on each
 * call. Protobuf mapper encoders and decoders use QueryValidatorDistributionInfoRequestMapper, and
 * every other encoder or decoder uses the plugin-generated serializer.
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
@Serializable(with = QueryValidatorDistributionInfoRequest.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.QueryValidatorDistributionInfoRequest")
data class QueryValidatorDistributionInfoRequest(
    @ProtobufIndex(1) val validatorAddress: String,
) {
    object KotlinxSerializer : KSerializer<QueryValidatorDistributionInfoRequest> {

        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor keeps both paths describing the same single field.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryValidatorDistributionInfoRequest) {
            // Any encoder that is not a ProtobufMapperEncoder gets the generated field-by-field
            // layout instead of the mapper's encoding.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryValidatorDistributionInfoRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryValidatorDistributionInfoRequest {
            return if (decoder is ProtobufMapperDecoder) {
                // The full message is read as one byte array and parsed by the mapper into the
                // Kotlin request.
                QueryValidatorDistributionInfoRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }
}
