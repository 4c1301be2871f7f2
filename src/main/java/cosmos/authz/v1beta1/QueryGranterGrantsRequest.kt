/*
 * Holds the granter string and page request for a granter grants query, and decides how the value
 * is encoded. When the encoder or decoder is a protobuf mapper type, the whole value goes through
 * QueryGranterGrantsRequestMapper. Any other format falls back to the plugin-generated serializer
 * kept by KeepGeneratedSerializer.
 */
package cosmos.authz.v1beta1

import cosmos.base.query.v1beta1.PageRequest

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
@Serializable(with = QueryGranterGrantsRequest.KotlinxSerializer::class)
@SerialName("cosmos.authz.v1beta1.QueryGranterGrantsRequest")
data class QueryGranterGrantsRequest(
    @ProtobufIndex(1)
    val granter: String,
    @ProtobufIndex(2)
    val pagination: PageRequest,
) {
    /**
     * The Serializable annotation selects this serializer. It reuses the generated descriptor, so
     * every format sees the same serial name and field layout.
     */
    object KotlinxSerializer : KSerializer<QueryGranterGrantsRequest> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryGranterGrantsRequest) {
            // This type check must run first. Without it, a protobuf mapper encoder would get the
            // generated field-by-field encoding instead of the mapper's single encoded value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryGranterGrantsRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryGranterGrantsRequest {
            if (decoder is ProtobufMapperDecoder) {
                // Reads the whole message as one byte array and lets the mapper rebuild the data
                // class from it.
                return QueryGranterGrantsRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
