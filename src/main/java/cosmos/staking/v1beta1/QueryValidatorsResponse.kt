/*
 * Holds the response to a staking query that lists validators, together with its pagination
 * details, and chooses how it is serialized. The nested serializer checks the encoder or decoder
 * type. Protobuf mapper encoders get the value as converted by QueryValidatorsResponseMapper, and
 * protobuf mapper decoders pass their byte array to that mapper. Every other format falls through
 * to the plugin-generated serializer.
 */
package cosmos.staking.v1beta1

import cosmos.base.query.v1beta1.PageResponse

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
@Serializable(with = QueryValidatorsResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryValidatorsResponse")
data class QueryValidatorsResponse(
    @ProtobufIndex(index = 1)
    val validators: List<Validator>,
    @ProtobufIndex(index = 2)
    val pagination: PageResponse,
) {

    // Protobuf-backed encoders and decoders go through the mapper; all others use the delegate.
    internal object KotlinxSerializer : KSerializer<QueryValidatorsResponse> {

        /**
         * The plugin-generated serializer handles all non-protobuf formats, and its descriptor is
         * reused so both paths report one structure.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor
        override fun serialize(encoder: Encoder, value: QueryValidatorsResponse) {
            // The type check must come before delegation, or protobuf encoders would get
            // field-by-field encoding.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryValidatorsResponseMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryValidatorsResponse {
            if (decoder is ProtobufMapperDecoder) {
                return QueryValidatorsResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
