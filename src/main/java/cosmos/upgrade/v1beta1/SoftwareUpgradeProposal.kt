/*
 * Represents a software upgrade proposal made of a title, a description and a nested Plan, with a
 * serializer that switches on the encoder and decoder type. Protobuf mapper formats pass the whole
 * proposal through SoftwareUpgradeProposalMapper, which also converts the Plan. Other formats use
 * the generated serializer field by field, and both paths share its descriptor.
 */
package cosmos.upgrade.v1beta1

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
 * Proposal for a software upgrade, carrying a title, a description and the upgrade plan.
 */
@KeepGeneratedSerializer
@Serializable(with = SoftwareUpgradeProposal.KotlinxSerializer::class)
@SerialName("cosmos.upgrade.v1beta1.SoftwareUpgradeProposal")
data class SoftwareUpgradeProposal(
    @ProtobufIndex(1)
    val title: String,

    @ProtobufIndex(2)
    val description: String,

    @ProtobufIndex(3)
    val plan: Plan
) {
    object KotlinxSerializer : KSerializer<SoftwareUpgradeProposal> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SoftwareUpgradeProposal) {
            // Checked first so that mapper-aware encoders get the mapper's encoding instead of the
            // generated field-by-field output.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SoftwareUpgradeProposalMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SoftwareUpgradeProposal {
            if (decoder is ProtobufMapperDecoder) {
                // The proposal, plan included, arrives as one byte array that the mapper parses
                // into the data class.
                return SoftwareUpgradeProposalMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
