/*
 * Holds the response to an allowances-by-granter fee-grant query: the matching grants and paging
 * details, with protobuf field numbers fixed by ProtobufIndex. Its serializer chooses a path from
 * the encoder or decoder it receives. Mapper-based protobuf codecs go through
 * QueryAllowancesByGranterResponseMapper, and every other format uses the plugin-generated
 * serializer.
 */
package cosmos.feegrant.v1beta1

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
@Serializable(with = QueryAllowancesByGranterResponse.KotlinxSerializer::class)
@SerialName("cosmos.feegrant.v1beta1.QueryAllowancesByGranterResponse")
data class QueryAllowancesByGranterResponse(
    @ProtobufIndex(1)
    val allowances: List<Grant>,
    @ProtobufIndex(2)
    val pagination: PageResponse
) {
    object KotlinxSerializer : KSerializer<QueryAllowancesByGranterResponse> {
        /**
         * The generated serializer is kept by KeepGeneratedSerializer, and its descriptor is
         * reused so both paths describe the same shape.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor
        override fun serialize(encoder: Encoder, value: QueryAllowancesByGranterResponse) {
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(QueryAllowancesByGranterResponseMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * A mapper decoder supplies the whole message as one byte array, which goes to the mapper
         * instead of being read field by field.
         */
        override fun deserialize(decoder: Decoder): QueryAllowancesByGranterResponse = when (decoder) {
            is ProtobufMapperDecoder -> QueryAllowancesByGranterResponseMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }
    }
}
