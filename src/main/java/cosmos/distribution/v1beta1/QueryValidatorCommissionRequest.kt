/*
 * Makes the validator-commission request serializable in two ways. A ProtobufMapperEncoder or
 * ProtobufMapperDecoder is routed through QueryValidatorCommissionRequestMapper, and every other
 * format falls back to the plugin-generated serializer kept by @KeepGeneratedSerializer.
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
@Serializable(with = QueryValidatorCommissionRequest.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.QueryValidatorCommissionRequest")
data class QueryValidatorCommissionRequest(
    @ProtobufIndex(1) val validatorAddress: String,
) {
    object KotlinxSerializer : KSerializer<QueryValidatorCommissionRequest> {

        /**
         * Declared before descriptor because object properties initialize top to bottom, and
         * descriptor reads this value while the object is being set up.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryValidatorCommissionRequest) {
            // The type check picks the path on each call, so JSON and other formats keep the
            // generated field-by-field layout.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryValidatorCommissionRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryValidatorCommissionRequest {
            return if (decoder is ProtobufMapperDecoder) {
                // On the protobuf path the whole message is read as one byte array and handed to
                // the mapper to parse.
                QueryValidatorCommissionRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }
}
