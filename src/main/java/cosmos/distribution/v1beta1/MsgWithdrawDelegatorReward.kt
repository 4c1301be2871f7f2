/*
 * Holds a delegator address and a validator address as protobuf fields 1 and 2. Its
 * KotlinxSerializer tests the encoder or decoder type on each call. Protobuf mapper formats go
 * through MsgWithdrawDelegatorRewardMapper as one encoded value or one byte array, and every other
 * format falls back to the generated serializer kept by @KeepGeneratedSerializer.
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
@Serializable(with = MsgWithdrawDelegatorReward.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.MsgWithdrawDelegatorReward")
data class MsgWithdrawDelegatorReward(
    @ProtobufIndex(1) val delegatorAddress: String,
    @ProtobufIndex(2) val validatorAddress: String,
) {

    object KotlinxSerializer : KSerializer<MsgWithdrawDelegatorReward> {

        private val delegator = generatedSerializer()

        /**
         * Shared by both routes, so any format that inspects the descriptor sees the generated
         * field names and indices even when the mapper does the encoding.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgWithdrawDelegatorReward) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgWithdrawDelegatorRewardMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgWithdrawDelegatorReward {
            if (decoder is ProtobufMapperDecoder) {
                return MsgWithdrawDelegatorRewardMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
