/*
 * Describes a proposal-processing request: transactions, the proposed last commit info,
 * misbehavior, a hash, height, time, next validators hash and proposer address. KotlinxSerializer
 * decides on each call which path runs. Mapper-based protobuf encoders and decoders move the
 * message as one byte array via RequestProcessProposalMapper. Any other format falls back to the
 * generated serializer stored in delegator. Both paths share one descriptor, so the schema a
 * format sees does not change with the branch.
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
@Serializable(with = RequestProcessProposal.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestProcessProposal")
data class RequestProcessProposal(
    @ProtobufIndex(1)
    val txs: List<ByteArray>,
    @ProtobufIndex(2)
    val proposedLastCommit: CommitInfo,
    @ProtobufIndex(3)
    val misbehavior: List<Misbehavior>,
    @ProtobufIndex(4)
    val hash: ByteArray,
    @ProtobufIndex(5)
    val height: Long,
    @ProtobufIndex(6)
    val time: Timestamp,
    @ProtobufIndex(7)
    val nextValidatorsHash: ByteArray,
    @ProtobufIndex(8)
    val proposerAddress: ByteArray,
) {

    object KotlinxSerializer : KSerializer<RequestProcessProposal> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestProcessProposal) {
            // Protobuf mapper encoders get the message bytes from RequestProcessProposalMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RequestProcessProposalMapper.serialize(value))
                // Without this return, the generated serializer would also write the fields for
                // the same value.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): RequestProcessProposal {
            if (decoder is ProtobufMapperDecoder) {
                return RequestProcessProposalMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
