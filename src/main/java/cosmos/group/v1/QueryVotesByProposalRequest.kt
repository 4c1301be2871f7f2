/*
 * Defines the request for listing the votes on one proposal: a proposal id plus paging options. It
 * can be serialized in two ways. The nested serializer sends protobuf mapper encoders through
 * QueryVotesByProposalRequestMapper and leaves every other format to the generated serializer. It
 * reuses that serializer's descriptor, so both paths describe the same shape.
 */
package cosmos.group.v1

import cosmos.base.query.v1beta1.PageRequest

import kotlin.ULong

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
@Serializable(QueryVotesByProposalRequest.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryVotesByProposalRequest")
data class QueryVotesByProposalRequest(
  @ProtobufIndex(1)
  val proposalId: ULong,
  @ProtobufIndex(2)
  val pagination: PageRequest,
) {


  object KotlinxSerializer: KSerializer<QueryVotesByProposalRequest> {

    private val delegator = generatedSerializer()

    @ExperimentalSerializationApi
    override val descriptor: SerialDescriptor = delegator.descriptor

    /**
     * With a ProtobufMapperEncoder, the mapper serializes the whole request and it is passed in
     * one encodeValue call, so the nested pagination is not visited field by field.
     */
    override fun serialize(encoder: Encoder, value: QueryVotesByProposalRequest) {
      if (encoder is ProtobufMapperEncoder) {
          encoder.encodeValue(QueryVotesByProposalRequestMapper.serialize(value))
      }
      else {
          delegator.serialize(encoder, value)
      }
    }


    override fun deserialize(decoder: Decoder): QueryVotesByProposalRequest {
        return if (decoder is ProtobufMapperDecoder) {
            QueryVotesByProposalRequestMapper.deserialize(decoder.decodeByteArray())
        } else {
            delegator.deserialize(decoder)
        }
    }
  }
}
