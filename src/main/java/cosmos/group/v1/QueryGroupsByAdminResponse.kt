/*
 * Kotlin model of the GroupsByAdmin query response: a list of GroupInfo plus a PageResponse. Its
 * serializer checks the encoder or decoder it is given. A protobuf mapper type routes the whole
 * message through QueryGroupsByAdminResponseMapper as bytes. Every other format falls back to the
 * plugin-generated serializer. Both paths share the generated descriptor.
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

/**
 * QueryGroupsByAdminResponse is the Query/GroupsByAdminResponse response type.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryGroupsByAdminResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupsByAdminResponse")
public data class QueryGroupsByAdminResponse(
    /**
     * groups are the groups info with the provided admin.
     */
    @ProtobufIndex(1) public val groups: List<GroupInfo>,
    /**
     * pagination defines the pagination in the response.
     */
    @ProtobufIndex(2) public val pagination: PageResponse,
) {

    public object KotlinxSerializer : KSerializer<QueryGroupsByAdminResponse> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryGroupsByAdminResponse) {
            // The mapper turns the whole response, groups list included, into a single value, so
            // the encoder sees one item and not a field per property.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryGroupsByAdminResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryGroupsByAdminResponse {
            // The raw message bytes are read in one call and handed to the mapper, which parses
            // and converts them back into this class.
            return if (decoder is ProtobufMapperDecoder) {
                QueryGroupsByAdminResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
