/*
 * Holds the paging request for listing groups and gives it a custom kotlinx serializer. If the
 * encoder or decoder is the protobuf mapper kind, the value travels as protobuf bytes through
 * QueryGroupsRequestMapper. Every other format falls back to the compiler-generated serializer,
 * which @KeepGeneratedSerializer keeps available.
 */
package cosmos.group.v1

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
@Serializable(with = QueryGroupsRequest.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupsRequest")
data class QueryGroupsRequest(
    @ProtobufIndex(2)
    val pagination: PageRequest,
) {

    object KotlinxSerializer : KSerializer<QueryGroupsRequest> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryGroupsRequest) {
            // The encoder's type picks the path: a mapper encoder takes the whole message as one
            // encoded value, and any other encoder gets field-by-field output.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryGroupsRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryGroupsRequest {
            if (decoder is ProtobufMapperDecoder) {
                // Reads the message as a byte array and parses it with the mapper instead of
                // decoding fields one by one.
                return QueryGroupsRequestMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }

    }

}
