/*
 * Holds a group proposal with fourteen numbered fields and serializes it two ways. Protobuf mapper
 * encoders and decoders go through ProposalMapper as raw message bytes, and every other kotlinx
 * format uses the plugin-generated serializer kept by KeepGeneratedSerializer. Nested types such
 * as TallyResult carry their own serializer, which the generated path calls for that field.
 */
package cosmos.group.v1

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
 * The google.protobuf.Any import shadows kotlin.Any in this file, so messages is a list of
 * protobuf Any messages, not of arbitrary objects; id and both version numbers are ULong, and
 * proposers is a plain string list that may be empty.
 */
@KeepGeneratedSerializer
@Serializable(with = Proposal.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.Proposal")
data class Proposal(
    @ProtobufIndex(1)
    val id: ULong,
    @ProtobufIndex(2)
    val groupPolicyAddress: String,
    @ProtobufIndex(3)
    val metadata: String,
    @ProtobufIndex(4)
    val proposers: List<String>,
    @ProtobufIndex(5)
    val submitTime: Timestamp,
    @ProtobufIndex(6)
    val groupVersion: ULong,
    @ProtobufIndex(7)
    val groupPolicyVersion: ULong,
    @ProtobufIndex(8)
    val status: ProposalStatus,
    @ProtobufIndex(9)
    val finalTallyResult: TallyResult,
    @ProtobufIndex(10)
    val votingPeriodEnd: Timestamp,
    @ProtobufIndex(11)
    val executorResult: ProposalExecutorResult,
    @ProtobufIndex(12)
    val messages: List<Any>,
    @ProtobufIndex(13)
    val title: String,
    @ProtobufIndex(14)
    val summary: String,
) {

    object KotlinxSerializer : KSerializer<Proposal> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Proposal) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ProposalMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Proposal {
            if (decoder is ProtobufMapperDecoder) {
                return ProposalMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
