/*
 * Pairs a validator address string with that validator's ValidatorCurrentRewards, with a custom
 * kotlinx serializer that picks its path by encoder or decoder kind. With the protobuf mapper
 * encoder or decoder, the whole record is turned into one protobuf message by
 * ValidatorCurrentRewardsRecordMapper. That mapper hands the nested rewards on to
 * ValidatorCurrentRewardsMapper. Other formats use the generated serializer kept by
 * KeepGeneratedSerializer.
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
@Serializable(with = ValidatorCurrentRewardsRecord.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.ValidatorCurrentRewardsRecord")
public data class ValidatorCurrentRewardsRecord(
    @ProtobufIndex(index = 1)
    public val validatorAddress: String,
    @ProtobufIndex(index = 2)
    public val rewards: ValidatorCurrentRewards,
) {
    /**
     * It reuses the generated descriptor, so formats see one structure whichever branch runs.
     */
    public object KotlinxSerializer : KSerializer<ValidatorCurrentRewardsRecord> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: ValidatorCurrentRewardsRecord): Unit = when {
            encoder is ProtobufMapperEncoder -> {
                // The mapper produces the whole record, nested rewards included, as one value
                // handed to the encoder.
                encoder.encodeValue(ValidatorCurrentRewardsRecordMapper.serialize(value))
            }
            else  -> delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ValidatorCurrentRewardsRecord = when {
            decoder is ProtobufMapperDecoder -> {
                // Reads one byte array and lets the mapper parse it, matching the single value
                // written by serialize.
                ValidatorCurrentRewardsRecordMapper.deserialize(decoder.decodeByteArray())
            }
            else  -> delegator.deserialize(decoder)
        }
    }
}
