/*
 * Holds a validator's current rewards as a list of DecCoin amounts plus a ULong period, with a
 * custom kotlinx serializer that picks its path by encoder or decoder kind. With the protobuf
 * mapper encoder or decoder, the whole value goes through ValidatorCurrentRewardsMapper as one
 * protobuf message. Any other format falls back to the plugin-generated serializer, which
 * KeepGeneratedSerializer keeps available.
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
@Serializable(with = ValidatorCurrentRewards.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.ValidatorCurrentRewards")
public data class ValidatorCurrentRewards(
    @ProtobufIndex(index = 1)
    public val rewards: List<DecCoin>,
    @ProtobufIndex(index = 2)
    public val period: ULong,
) {
    /**
     * Both paths share the generated descriptor, so formats see one structure whichever branch
     * runs.
     */
    public object KotlinxSerializer : KSerializer<ValidatorCurrentRewards> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: ValidatorCurrentRewards): Unit = when {
            // The mapper turns the value into a single encoded message, passed to the encoder as
            // one value rather than field by field.
            encoder is ProtobufMapperEncoder -> {
                encoder.encodeValue(ValidatorCurrentRewardsMapper.serialize(value))
            }
            else  -> delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ValidatorCurrentRewards = when {
            // Mirrors serialize: reads the message as one byte array and rebuilds the value
            // through the mapper.
            decoder is ProtobufMapperDecoder -> {
                ValidatorCurrentRewardsMapper.deserialize(decoder.decodeByteArray())
            }
            else  -> delegator.deserialize(decoder)
        }
    }
}
