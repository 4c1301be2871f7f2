/*
 * Defines the Kotlin form of the tally-result query response, a single TallyResult, with the same
 * format-dependent serialization as the request. Protobuf mapper encoders and decoders go through
 * QueryTallyResultResponseMapper, and every other format uses the plugin-generated serializer. The
 * nested TallyResult is converted by its own mapper inside the response mapper, so this class
 * never touches it directly.
 */
package cosmos.group.v1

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
 * QueryTallyResultResponse is the Query/TallyResult response type.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryTallyResultResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryTallyResultResponse")
public data class QueryTallyResultResponse(
    /**
     * tally defines the requested tally.
     */
    @ProtobufIndex(1)
    public val tally: TallyResult
) {

    public object KotlinxSerializer : KSerializer<QueryTallyResultResponse> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryTallyResultResponse): Unit = when (encoder) {
            is ProtobufMapperEncoder -> encoder.encodeValue(QueryTallyResultResponseMapper.serialize(value))
            else -> delegator.serialize(encoder, value)
        }

        /**
         * The mapper path reads the whole message as one byte array and parses it, while the
         * generated path decodes tally field by field.
         */
        override fun deserialize(decoder: Decoder): QueryTallyResultResponse = when (decoder) {
            is ProtobufMapperDecoder -> QueryTallyResultResponseMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }
    }
}
