/*
 * Ties a validator address and an unsigned 64-bit period to a nested ValidatorHistoricalRewards as
 * protobuf fields 1 to 3. With a protobuf mapper encoder or decoder, the whole record goes through
 * ValidatorHistoricalRewardsRecordMapper. Otherwise the generated serializer writes the fields and
 * hands the rewards field to ValidatorHistoricalRewards.KotlinxSerializer.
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
@Serializable(with = ValidatorHistoricalRewardsRecord.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.ValidatorHistoricalRewardsRecord")
data class ValidatorHistoricalRewardsRecord(
    @ProtobufIndex(1) val validatorAddress: String,
    @ProtobufIndex(2) val period: ULong,
    @ProtobufIndex(3) val rewards: ValidatorHistoricalRewards,
) {

    object KotlinxSerializer : KSerializer<ValidatorHistoricalRewardsRecord> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorHistoricalRewardsRecord) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                // The record goes to the encoder as one value, so the nested rewards are not
                // written separately on this path.
                encoder.encodeValue(ValidatorHistoricalRewardsRecordMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ValidatorHistoricalRewardsRecord {
            if (decoder is ProtobufMapperDecoder) {
                return ValidatorHistoricalRewardsRecordMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
