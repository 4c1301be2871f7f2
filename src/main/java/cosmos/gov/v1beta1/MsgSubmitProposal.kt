/*
 * Holds a governance proposal submission: its content packed as a protobuf Any, the initial
 * deposit coins and the proposer string. The ProtobufIndex annotations give each property's
 * protobuf field number. The custom kotlinx serializer sends protobuf mapper encoders and decoders
 * through MsgSubmitProposalMapper as raw message bytes, and every other format through the
 * generated serializer.
 */
package cosmos.gov.v1beta1

import cosmos.base.v1beta1.Coin

import google.protobuf.Any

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
@Serializable(with = MsgSubmitProposal.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.MsgSubmitProposal")
public data class MsgSubmitProposal(
    @ProtobufIndex(1)
    val content: Any,
    @ProtobufIndex(2)
    val initialDeposit: List<Coin>,
    @ProtobufIndex(3)
    val proposer: String
) {
    public object KotlinxSerializer : KSerializer<MsgSubmitProposal> {
        private val delegator: KSerializer<MsgSubmitProposal> =
            generatedSerializer()

        /**
         * The descriptor comes from the generated serializer, so non-protobuf formats see the
         * three data-class properties.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: MsgSubmitProposal) {
            if (encoder is ProtobufMapperEncoder) {
                // The mapper path writes the whole message as one encoded value and skips
                // per-field encoding.
                encoder.encodeValue(MsgSubmitProposalMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgSubmitProposal {
            if (decoder is ProtobufMapperDecoder) {
                return MsgSubmitProposalMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }

    public companion object
}
