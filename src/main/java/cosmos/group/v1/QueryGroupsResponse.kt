/*
 * Carries one page of group records plus pagination details for a group-listing query, with a
 * serializer that switches on the format in use. Protobuf mapper encoders and decoders exchange
 * the raw message bytes through QueryGroupsResponseMapper. Any other kotlinx format uses the kept
 * generated serializer, and both paths report the same descriptor.
 */
package cosmos.group.v1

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
@Serializable(with = QueryGroupsResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupsResponse")
data class QueryGroupsResponse(
    @ProtobufIndex(1)
    val groups: List<GroupInfo>,
    @ProtobufIndex(2)
    val pagination: PageResponse,
) {

    object KotlinxSerializer : KSerializer<QueryGroupsResponse> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryGroupsResponse) {
            // Only a ProtobufMapperEncoder receives the mapper's serialized form, and every other
            // encoder goes through the generated serializer.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryGroupsResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryGroupsResponse {
            // Only a ProtobufMapperDecoder takes the byte-array route, and JSON or other decoders
            // fall through to the generated deserializer.
            if (decoder is ProtobufMapperDecoder) {
                return QueryGroupsResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }

    }

}
