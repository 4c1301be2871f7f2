/*
 * Holds a governance proposal submission, made of packed messages, initial deposit coins, the
 * proposer and three text fields, and chooses between two encodings for it. A
 * ProtobufMapperEncoder or ProtobufMapperDecoder sends the whole value through
 * MsgSubmitProposalMapper in one step. Every other format falls back to the plugin-generated
 * serializer, which walks the six indexed properties.
 */
package cosmos.gov.v1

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

/**
 * KeepGeneratedSerializer keeps the plugin serializer next to the custom one named in
 * Serializable. Without it, generatedSerializer() below would not exist.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgSubmitProposal.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.MsgSubmitProposal")
data class MsgSubmitProposal(
    @ProtobufIndex(1)
    val messages: List<Any>,
    @ProtobufIndex(2)
    val initialDeposit: List<Coin>,
    @ProtobufIndex(3)
    val proposer: String,
    @ProtobufIndex(4)
    val metadata: String,
    @ProtobufIndex(5)
    val title: String,
    @ProtobufIndex(6)
    val summary: String,
) {

    object KotlinxSerializer : KSerializer<MsgSubmitProposal> {

        /**
         * Taken from generatedSerializer() and not from serializer(). serializer() returns this
         * object, so delegating to it would recurse without end.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgSubmitProposal) {
            // The type check runs on every call. A mapper encoder gets the message as one value
            // instead of property by property.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgSubmitProposalMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgSubmitProposal {
            if (decoder is ProtobufMapperDecoder) {
                // decodeByteArray reads the whole message as a single byte array, which the mapper
                // turns back into a MsgSubmitProposal.
                return MsgSubmitProposalMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
