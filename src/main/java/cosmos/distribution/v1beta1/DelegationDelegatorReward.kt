/*
 * Pairs a validator address with a list of DecCoin rewards, and selects the serialization route.
 * Protobuf mapper encoders and decoders are handed to DelegationDelegatorRewardMapper. Other
 * formats use the generated serializer, which encodes each DecCoin through the serializer that
 * class declares.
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
@Serializable(with = DelegationDelegatorReward.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.DelegationDelegatorReward")
data class DelegationDelegatorReward(
    @ProtobufIndex(1) val validatorAddress: String,
    @ProtobufIndex(2) val reward: List<DecCoin>,
) {

    object KotlinxSerializer : KSerializer<DelegationDelegatorReward> {

        /**
         * Kept generated serializer; it handles the fallback route, and its descriptor is exposed
         * as this serializer's own.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DelegationDelegatorReward) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DelegationDelegatorRewardMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): DelegationDelegatorReward {
            if (decoder is ProtobufMapperDecoder) {
                // decodeByteArray supplies the encoded message, and
                // DelegationDelegatorRewardMapper rebuilds the address and reward list from it.
                return DelegationDelegatorRewardMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
