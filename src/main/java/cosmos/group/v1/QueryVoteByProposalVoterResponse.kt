/*
 * Holds the response to a single-vote query and chooses how it is encoded. Protobuf mapper
 * encoders and decoders are routed through QueryVoteByProposalVoterResponseMapper as raw message
 * bytes, while any other format falls back to the serializer that kotlinx generates for the class.
 */
package cosmos.group.v1

import kotlinx.serialization.ExperimentalSerializationApi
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
@Serializable(QueryVoteByProposalVoterResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryVoteByProposalVoterResponse")
data class QueryVoteByProposalVoterResponse(
  @ProtobufIndex(1)
  val vote: Vote,
) {


  object KotlinxSerializer: KSerializer<QueryVoteByProposalVoterResponse> {

    private val delegator = generatedSerializer()

    @ExperimentalSerializationApi
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: QueryVoteByProposalVoterResponse) {
      if (encoder is ProtobufMapperEncoder) {
          encoder.encodeValue(QueryVoteByProposalVoterResponseMapper.serialize(value))
      }
      else {
          delegator.serialize(encoder, value)
      }
    }


    /**
     * Must mirror serialize: the mapper path expects exactly the byte array the mapper wrote, so
     * changing only one branch breaks round trips.
     */
    override fun deserialize(decoder: Decoder): QueryVoteByProposalVoterResponse {
        return if (decoder is ProtobufMapperDecoder) {
            QueryVoteByProposalVoterResponseMapper.deserialize(decoder.decodeByteArray())
        } else {
            delegator.deserialize(decoder)
        }
    }
  }
}
