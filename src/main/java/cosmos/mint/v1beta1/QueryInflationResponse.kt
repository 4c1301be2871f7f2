/*
 * Holds the current inflation value as raw bytes and splits serialization by format. Protobuf
 * mapper encoders and decoders go through QueryInflationResponseMapper, and any other kotlinx
 * format falls back to the plugin-generated serializer kept by KeepGeneratedSerializer.
 */
package cosmos.mint.v1beta1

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

/**
 * Because inflation is a ByteArray, the data class equals and hashCode compare the array
 * reference, not its contents.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryInflationResponse.KotlinxSerializer::class)
@SerialName("cosmos.mint.v1beta1.QueryInflationResponse")
public data class QueryInflationResponse(
    /**
     * inflation is the current minting inflation value.
     */
    @ProtobufIndex(1)
    public val inflation: ByteArray,
) {
    /**
     * This serializer takes its descriptor from the generated serializer, so both paths expose the
     * same serial name and field layout.
     */
    internal object KotlinxSerializer : KSerializer<QueryInflationResponse> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryInflationResponse) {
            // The mapper's serialize output is written as one value rather than field by field.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryInflationResponseMapper.serialize(value))
            } else {
                return delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryInflationResponse {
            // Here the decoder yields the message bytes, and the mapper converts them back.
            return if (decoder is ProtobufMapperDecoder) {
                QueryInflationResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
