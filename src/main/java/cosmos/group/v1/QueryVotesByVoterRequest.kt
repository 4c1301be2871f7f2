/*
 * Holds a request for the group votes cast by one voter, with a page request, and routes its
 * kotlinx serialization. A protobuf mapper encoder or decoder sends the value through
 * QueryVotesByVoterRequestMapper. Every other format uses the plugin-generated serializer kept by
 * KeepGeneratedSerializer, and the custom serializer reuses its descriptor so the described shape
 * is the same either way.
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
@Serializable(with = QueryVotesByVoterRequest.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryVotesByVoterRequest")
data class QueryVotesByVoterRequest(
    @ProtobufIndex(1) val voter: String,
    @ProtobufIndex(2) val pagination: PageRequest,
) {
    object KotlinxSerializer : KSerializer<QueryVotesByVoterRequest> {

        /**
         * Created once when the object is first used, and shared by the fallback paths of
         * serialize and deserialize.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryVotesByVoterRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryVotesByVoterRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryVotesByVoterRequest {
            if (decoder is ProtobufMapperDecoder) {
                return QueryVotesByVoterRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
