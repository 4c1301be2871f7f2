/*
 * Defines the reply listing group members at field 1, with a PageResponse at field 2 for the next
 * page. Its serializer checks the encoder or decoder type. Protobuf mapper ones go through
 * QueryGroupMembersResponseMapper, and every other format uses the generated serializer kept by
 * @KeepGeneratedSerializer, which encodes the members list with its element serializer.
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
@Serializable(with = QueryGroupMembersResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupMembersResponse")
data class QueryGroupMembersResponse(
    @ProtobufIndex(index = 1)
    val members: List<GroupMember>,
    @ProtobufIndex(index = 2)
    val pagination: PageResponse
) {


    object KotlinxSerializer : KSerializer<QueryGroupMembersResponse> {

        /**
         * The generated serializer gives the descriptor and the fallback path, so formats such as
         * JSON see the plain field layout.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryGroupMembersResponse) {
            // The mapper converts the whole reply at once, members list included, and the early
            // return keeps the delegator from writing a second copy.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryGroupMembersResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryGroupMembersResponse {
            // The reply is read as one byte array and parsed by the mapper, so field order and
            // repeated members are handled there.
            if (decoder is ProtobufMapperDecoder) {
                return QueryGroupMembersResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
