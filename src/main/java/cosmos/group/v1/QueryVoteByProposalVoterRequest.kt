/*
 * Defines the Kotlin form of the request that looks up one vote by proposal ID and voter, and
 * picks a serialization path by format. Protobuf mapper encoders and decoders go through
 * QueryVoteByProposalVoterRequestMapper, which converts to and from the protobuf message. Any
 * other format falls back to the plugin-generated serializer, which writes proposalId and voter as
 * separate fields.
 */
package cosmos.group.v1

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
@Serializable(with = QueryVoteByProposalVoterRequest.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryVoteByProposalVoterRequest")
public data class QueryVoteByProposalVoterRequest(
    @ProtobufIndex(1)
    public val proposalId: ULong,
    @ProtobufIndex(2)
    public val voter: String
) {

    public object KotlinxSerializer : KSerializer<QueryVoteByProposalVoterRequest> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * encodeValue hands the mapper's whole serialized message to the encoder as one value,
         * instead of the field-by-field output the generated serializer would produce.
         */
        override fun serialize(encoder: Encoder, value: QueryVoteByProposalVoterRequest): Unit = when (encoder) {
            is ProtobufMapperEncoder -> encoder.encodeValue(QueryVoteByProposalVoterRequestMapper.serialize(value))
            else -> delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryVoteByProposalVoterRequest = when (decoder) {
            is ProtobufMapperDecoder -> QueryVoteByProposalVoterRequestMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }
    }
}
