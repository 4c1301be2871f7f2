/*
 * Carries one page of group votes for a proposal, together with its pagination result, and chooses
 * how kotlinx.serialization encodes it. When the encoder or decoder is a protobuf mapper one, the
 * work goes to QueryVotesByProposalResponseMapper, which converts through the generated protobuf
 * message. Any other format falls back to the plugin-generated serializer, and that serializer's
 * descriptor is reused so both paths describe the same shape.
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
@Serializable(with = QueryVotesByProposalResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryVotesByProposalResponse")
data class QueryVotesByProposalResponse(
    @ProtobufIndex(1) val votes: List<Vote>,
    @ProtobufIndex(2) val pagination: PageResponse,
) {
    object KotlinxSerializer : KSerializer<QueryVotesByProposalResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryVotesByProposalResponse) {
            // Return right away so the generated serializer does not write the value a second
            // time.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryVotesByProposalResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryVotesByProposalResponse {
            // The mapper decoder hands over the whole message as bytes, which the mapper parses in
            // one step.
            if (decoder is ProtobufMapperDecoder) {
                return QueryVotesByProposalResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
