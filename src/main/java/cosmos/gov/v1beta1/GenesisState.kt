/*
 * Holds the v1beta1 governance genesis state: a starting proposal id, lists of deposits, votes and
 * proposals, and the deposit, voting and tally parameter groups. When the format is mapper-aware,
 * the whole state passes through GenesisStateMapper in one step. Otherwise the plugin-generated
 * serializer writes each property.
 */
package cosmos.gov.v1beta1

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
 * On the fallback path, each list element goes through its element type's serializer. Proposal
 * here is the v1beta1 class, whose own KotlinxSerializer can switch to ProposalMapper.
 */
@KeepGeneratedSerializer
@Serializable(with = GenesisState.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.GenesisState")
data class GenesisState(
    @ProtobufIndex(1)
    val startingProposalId: ULong,
    @ProtobufIndex(2)
    val deposits: List<Deposit>,
    @ProtobufIndex(3)
    val votes: List<Vote>,
    @ProtobufIndex(4)
    val proposals: List<Proposal>,
    @ProtobufIndex(5)
    val depositParams: DepositParams,
    @ProtobufIndex(6)
    val votingParams: VotingParams,
    @ProtobufIndex(7)
    val tallyParams: TallyParams,
) {

    object KotlinxSerializer : KSerializer<GenesisState> {

        /**
         * This delegate is the generated serializer, so the fallback never re-enters
         * KotlinxSerializer.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GenesisState) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GenesisStateMapper.serialize(value))
                // Without this return, the generated serializer would write all seven properties
                // after the mapper value.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GenesisState {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper decoder yields the entire genesis state as one byte array.
                return GenesisStateMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
