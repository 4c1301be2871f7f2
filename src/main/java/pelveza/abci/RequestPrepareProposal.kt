/*
 * Represents a proposal-preparation request with a transaction byte limit, transactions, the local
 * extended commit info, misbehavior, height, time, next validators hash and proposer address.
 * Serialization branches on the format. A ProtobufMapperEncoder or ProtobufMapperDecoder exchanges
 * the whole message as bytes through RequestPrepareProposalMapper. Other formats use the generated
 * serializer in delegator. As a data class, equals and hashCode compare its ByteArray fields, and
 * the arrays inside txs, by reference rather than by content.
 */
package pelveza.abci

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import google.protobuf.Timestamp

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = RequestPrepareProposal.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestPrepareProposal")
data class RequestPrepareProposal(
    @ProtobufIndex(1)
    val maxTxBytes: Long,
    @ProtobufIndex(2)
    val txs: List<ByteArray>,
    @ProtobufIndex(3)
    val localLastCommit: ExtendedCommitInfo,
    @ProtobufIndex(4)
    val misbehavior: List<Misbehavior>,
    @ProtobufIndex(5)
    val height: Long,
    @ProtobufIndex(6)
    val time: Timestamp,
    @ProtobufIndex(7)
    val nextValidatorsHash: ByteArray,
    @ProtobufIndex(8)
    val proposerAddress: ByteArray,
) {

    object KotlinxSerializer : KSerializer<RequestPrepareProposal> {

        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor means formats see the same field names and
         * ProtobufIndex numbers whichever branch serialize takes.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestPrepareProposal) {
            // Protobuf mapper encoders get the message bytes from RequestPrepareProposalMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RequestPrepareProposalMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): RequestPrepareProposal {
            if (decoder is ProtobufMapperDecoder) {
                return RequestPrepareProposalMapper.deserialize(decoder.decodeByteArray())
            }

            // Any decoder that is not a ProtobufMapperDecoder reads the fields one by one through
            // the generated code.
            return delegator.deserialize(decoder)
        }
    }
}
