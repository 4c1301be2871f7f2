/*
 * Asks for a list of proposals, carrying a status, a voter, a depositor and a PageRequest for
 * paging. Mapper-aware encoders and decoders pass the request whole through
 * QueryProposalsRequestMapper. Other formats use the plugin-generated serializer for the four
 * properties.
 */
package cosmos.gov.v1beta1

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

/**
 * proposalStatus is the v1 ProposalStatus through this package's alias. None of the four
 * properties is nullable or has a default, so the fallback decoder fails if any one of them is
 * absent.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryProposalsRequest.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.QueryProposalsRequest")
data class QueryProposalsRequest(
    @ProtobufIndex(1)
    val proposalStatus: ProposalStatus,
    @ProtobufIndex(2)
    val voter: String,
    @ProtobufIndex(3)
    val depositor: String,
    @ProtobufIndex(4)
    val pagination: PageRequest,
) {

    object KotlinxSerializer : KSerializer<QueryProposalsRequest> {

        /**
         * This is the generated serializer, kept by KeepGeneratedSerializer so the fallback never
         * loops.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryProposalsRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryProposalsRequestMapper.serialize(value))
                // The return leaves the mapper value as the only output.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryProposalsRequest {
            if (decoder is ProtobufMapperDecoder) {
                // QueryProposalsRequestMapper receives the whole request as raw bytes.
                return QueryProposalsRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
