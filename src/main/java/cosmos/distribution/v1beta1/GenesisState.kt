/*
 * Models a protobuf message of ten indexed fields, three single values and seven repeated record
 * lists, and chooses its wire path at run time. KotlinxSerializer sends protobuf mapper encoders
 * and decoders through GenesisStateMapper. Every other format goes to the plugin-generated
 * serializer, which @KeepGeneratedSerializer keeps reachable through generatedSerializer(). Both
 * paths report one descriptor.
 */
package cosmos.distribution.v1beta1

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
@Serializable(with = GenesisState.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.GenesisState")
data class GenesisState(
    @ProtobufIndex(1) val params: Params,
    @ProtobufIndex(2) val feePool: FeePool,
    @ProtobufIndex(3) val delegatorWithdrawInfos: List<DelegatorWithdrawInfo>,
    @ProtobufIndex(4) val previousProposer: String,
    @ProtobufIndex(5) val outstandingRewards: List<ValidatorOutstandingRewardsRecord>,
    @ProtobufIndex(6) val validatorAccumulatedCommissions: List<ValidatorAccumulatedCommissionRecord>,
    @ProtobufIndex(7) val validatorHistoricalRewards: List<ValidatorHistoricalRewardsRecord>,
    @ProtobufIndex(8) val validatorCurrentRewards: List<ValidatorCurrentRewardsRecord>,
    @ProtobufIndex(9) val delegatorStartingInfos: List<DelegatorStartingInfoRecord>,
    @ProtobufIndex(10) val validatorSlashEvents: List<ValidatorSlashEventRecord>,
) {

    object KotlinxSerializer : KSerializer<GenesisState> {

        /**
         * Created once with the object. The fallback branches of serialize and deserialize both
         * rely on it, and it writes the seven lists and three single fields one field at a time.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GenesisState) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GenesisStateMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GenesisState {
            // A mapper decoder yields the whole message as one byte array, which
            // GenesisStateMapper parses in a single step, matching the single encodeValue call in
            // serialize.
            if (decoder is ProtobufMapperDecoder) {
                return GenesisStateMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
