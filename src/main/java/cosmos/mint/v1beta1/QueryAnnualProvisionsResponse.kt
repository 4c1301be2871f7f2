/*
 * Holds the annual provisions value as raw bytes and chooses a serialization path per format.
 * Protobuf mapper encoders and decoders go through QueryAnnualProvisionsResponseMapper, and every
 * other kotlinx format uses the plugin-generated serializer that KeepGeneratedSerializer keeps.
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
 * Because annualProvisions is a ByteArray, the data class equals and hashCode compare the array
 * reference, not its contents.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryAnnualProvisionsResponse.KotlinxSerializer::class)
@SerialName("cosmos.mint.v1beta1.QueryAnnualProvisionsResponse")
public data class QueryAnnualProvisionsResponse(
    /**
     * annualProvisions is the current minting annual provisions value.
     */
    @ProtobufIndex(1)
    public val annualProvisions: ByteArray,
) {
    /**
     * This custom serializer is the one named in the Serializable annotation. It reuses the
     * generated serializer's descriptor, so both paths report the same serial name and field
     * layout.
     */
    internal object KotlinxSerializer : KSerializer<QueryAnnualProvisionsResponse> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryAnnualProvisionsResponse) {
            // On the protobuf path the mapper's serialize result is written as a single value
            // instead of field by field.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryAnnualProvisionsResponseMapper.serialize(value))
            } else {
                return delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryAnnualProvisionsResponse {
            // This mirrors serialize: a mapper decoder supplies the message bytes, and the mapper
            // turns them back into this class.
            return if (decoder is ProtobufMapperDecoder) {
                QueryAnnualProvisionsResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
