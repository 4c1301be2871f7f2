/*
 * Describes one v1beta1 governance proposal: its id, a single packed content value, status, final
 * tally, four timestamps and deposited coins. The serializer passes the whole object to
 * ProposalMapper when the encoder or decoder is mapper-aware. Otherwise it uses the
 * plugin-generated serializer over the nine indexed properties.
 */
package cosmos.gov.v1beta1

import cosmos.base.v1beta1.Coin
import google.protobuf.Any
import google.protobuf.Timestamp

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
 * In this package, ProposalStatus is an alias for the v1 enum, so both proposal versions share one
 * status type. content is one packed Any, where the v1 Proposal holds a list of messages.
 */
@KeepGeneratedSerializer
@Serializable(with = Proposal.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.Proposal")
data class Proposal(
    @ProtobufIndex(1)
    val proposalId: ULong,
    @ProtobufIndex(2)
    val content: Any,
    @ProtobufIndex(3)
    val status: ProposalStatus,
    @ProtobufIndex(4)
    val finalTallyResult: TallyResult,
    @ProtobufIndex(5)
    val submitTime: Timestamp,
    @ProtobufIndex(6)
    val depositEndTime: Timestamp,
    @ProtobufIndex(7)
    val totalDeposit: List<Coin>,
    @ProtobufIndex(8)
    val votingStartTime: Timestamp,
    @ProtobufIndex(9)
    val votingEndTime: Timestamp,
) {

    object KotlinxSerializer : KSerializer<Proposal> {

        /**
         * This is the generated serializer, used only when the mapper path does not apply.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Proposal) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ProposalMapper.serialize(value))
                // ProposalMapper gets the whole proposal, including the nested Any, TallyResult
                // and Timestamps.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Proposal {
            if (decoder is ProtobufMapperDecoder) {
                return ProposalMapper.deserialize(decoder.decodeByteArray())
            }

            // The fallback requires all nine properties, since none of them has a default.
            return delegator.deserialize(decoder)
        }
    }
}
