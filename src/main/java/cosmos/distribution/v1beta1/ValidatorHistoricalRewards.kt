/*
 * Holds a DecCoin list and an unsigned 32-bit referenceCount as protobuf fields 1 and 2.
 * KotlinxSerializer routes protobuf mapper encoders and decoders to
 * ValidatorHistoricalRewardsMapper and every other format to the generated serializer. The class
 * also appears nested in ValidatorHistoricalRewardsRecord, whose generated serializer reaches this
 * object for that field.
 */
package cosmos.distribution.v1beta1

import cosmos.base.v1beta1.DecCoin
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
@Serializable(with = ValidatorHistoricalRewards.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.ValidatorHistoricalRewards")
data class ValidatorHistoricalRewards(
    @ProtobufIndex(1) val cumulativeRewardRatio: List<DecCoin>,
    @ProtobufIndex(2) val referenceCount: UInt,
) {

    object KotlinxSerializer : KSerializer<ValidatorHistoricalRewards> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * The check runs on every call, nested ones included, so the route depends on the encoder
         * passed in, not on the enclosing message.
         */
        override fun serialize(encoder: Encoder, value: ValidatorHistoricalRewards) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ValidatorHistoricalRewardsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ValidatorHistoricalRewards {
            if (decoder is ProtobufMapperDecoder) {
                return ValidatorHistoricalRewardsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
