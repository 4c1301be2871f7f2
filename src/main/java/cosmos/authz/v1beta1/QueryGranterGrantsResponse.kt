/*
 * Carries the GrantAuthorization list and page response that answer a granter grants query, and
 * decides how the value is encoded. A protobuf mapper encoder or decoder sends the whole value
 * through QueryGranterGrantsResponseMapper. Every other format uses the plugin-generated
 * serializer.
 */
package cosmos.authz.v1beta1

import cosmos.base.query.v1beta1.PageResponse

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
@Serializable(with = QueryGranterGrantsResponse.KotlinxSerializer::class)
@SerialName("cosmos.authz.v1beta1.QueryGranterGrantsResponse")
data class QueryGranterGrantsResponse(
    @ProtobufIndex(1)
    val grants: List<GrantAuthorization>,
    @ProtobufIndex(2)
    val pagination: PageResponse,
) {
    /**
     * The Serializable annotation selects this serializer. It shares the generated descriptor, so
     * non-protobuf formats keep the generated field names.
     */
    object KotlinxSerializer : KSerializer<QueryGranterGrantsResponse> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryGranterGrantsResponse) {
            // Checking the encoder type first keeps protobuf output on the mapper path. The grants
            // list is therefore converted by the mapper rather than the generated list serializer.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryGranterGrantsResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryGranterGrantsResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The decoder supplies the complete message bytes, and the mapper parses them.
                return QueryGranterGrantsResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
