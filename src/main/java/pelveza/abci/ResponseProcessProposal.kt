/*
 * Carries a single ProposalStatus, plus the enum that ties each status to its protobuf number.
 * forNumber turns a raw number back into a constant. KotlinxSerializer sends protobuf mapper
 * formats through ResponseProcessProposalMapper as one byte array, while other formats use the
 * generated serializer held in delegator.
 */
package pelveza.abci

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
@Serializable(with = ResponseProcessProposal.KotlinxSerializer::class)
@SerialName("pelveza.abci.ResponseProcessProposal")
data class ResponseProcessProposal(
    @ProtobufIndex(1)
    val status: ProposalStatus,
) {

    @Serializable
    @SerialName("pelveza.abci.ResponseProcessProposal.ProposalStatus")
    enum class ProposalStatus(val number: Int) {

        @ProtobufIndex(0) UNKNOWN(0),
        @ProtobufIndex(1) ACCEPT(1),
        @ProtobufIndex(2) REJECT(2),
        ;

        companion object {

            /**
             * Throws NoSuchElementException when no constant carries this number.
             */
            fun forNumber(number: Int): ProposalStatus = values().first { it.number == number }
        }
    }

    object KotlinxSerializer : KSerializer<ResponseProcessProposal> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseProcessProposal) {
            // Protobuf mapper encoders get the message bytes from ResponseProcessProposalMapper.
            if (encoder is ProtobufMapperEncoder) {
                // The mapper path writes the whole message and then returns, so the generated
                // field writer never runs for it.
                encoder.encodeValue(ResponseProcessProposalMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ResponseProcessProposal {
            if (decoder is ProtobufMapperDecoder) {
                return ResponseProcessProposalMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
