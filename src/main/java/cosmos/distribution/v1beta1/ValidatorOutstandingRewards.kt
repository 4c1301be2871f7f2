/*
 * Holds a validator's outstanding rewards as a list of decimal coins and gives it a custom
 * serializer that checks which encoder or decoder it is handed. The protobuf mapper encoder and
 * decoder route the value through ValidatorOutstandingRewardsMapper as one encoded message. Every
 * other format falls back to the plugin-generated serializer, whose descriptor is shared so both
 * paths describe the same structure.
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
@Serializable(ValidatorOutstandingRewards.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.ValidatorOutstandingRewards")
data class ValidatorOutstandingRewards(
    @ProtobufIndex(1)
    val rewards: List<DecCoin>
) {


    object KotlinxSerializer : KSerializer<ValidatorOutstandingRewards> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorOutstandingRewards) {
            // Mapper output is written as a single value, so field-level encoding is skipped
            // entirely.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ValidatorOutstandingRewardsMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ValidatorOutstandingRewards {
            // Mirrors serialize: the whole message arrives as raw bytes, which the mapper parses
            // back into this class.
            return if (decoder is ProtobufMapperDecoder) {
                ValidatorOutstandingRewardsMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
