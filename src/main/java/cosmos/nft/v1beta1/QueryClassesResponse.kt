/*
 * Declares the Kotlin form of the response that lists NFT classes with paging details, along with
 * a custom kotlinx serializer. The serializer chooses its path by encoder type. Protobuf mapper
 * encoders and decoders exchange the whole message as bytes through QueryClassesResponseMapper.
 * Every other format falls back to the plugin-generated serializer.
 */
package cosmos.nft.v1beta1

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
 * QueryClassesResponse is the response type for the Query/Classes RPC
 * method.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryClassesResponse.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.QueryClassesResponse")
public data class QueryClassesResponse(
    /**
     * class defines the class of the nft type.
     */
    @ProtobufIndex(index = 1)
    public val classes: List<cosmos.nft.v1beta1.Class>,
    /**
     * pagination defines an pagination for the response.
     */
    @ProtobufIndex(index = 2)
    public val pagination: cosmos.base.query.v1beta1.PageResponse
) {

    public object KotlinxSerializer : KSerializer<QueryClassesResponse> {
        /**
         * generatedSerializer() exists only because of KeepGeneratedSerializer, and it also
         * provides the descriptor both paths share.
         */
        private val delegator: KSerializer<QueryClassesResponse> = generatedSerializer()

        public override val descriptor: SerialDescriptor = delegator.descriptor

        public override fun serialize(encoder: Encoder, `value`: QueryClassesResponse): Unit {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryClassesResponseMapper.serialize(@Suppress("NAME_SHADOWING")
                value))
                // Returning here keeps the generated serializer from writing the fields again
                // after the bytes.
                return
            }
            delegator.serialize(encoder, @Suppress("NAME_SHADOWING") value)
        }

        public override fun deserialize(decoder: Decoder): QueryClassesResponse {
            // The whole message arrives as one byte array, and the mapper parses it, so no
            // field-by-field decoding happens on this path.
            if (decoder is ProtobufMapperDecoder) return QueryClassesResponseMapper.deserialize(decoder.decodeByteArray())
            return delegator.deserialize(decoder)
        }
    }
}
