/*
 * Carries a deposit of coins from a depositor toward one proposal. Mapper-aware encoders and
 * decoders send it whole through MsgDepositMapper. Other formats use the plugin-generated
 * serializer over proposalId, depositor and amount.
 */
package cosmos.gov.v1beta1

import cosmos.base.v1beta1.Coin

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
 * amount is a list, so one deposit can add several denominations at once. proposalId is unsigned
 * and ranges from 0 to 18446744073709551615.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgDeposit.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.MsgDeposit")
data class MsgDeposit(
    @ProtobufIndex(1)
    val proposalId: ULong,
    @ProtobufIndex(2)
    val depositor: String,
    @ProtobufIndex(3)
    val amount: List<Coin>,
) {

    object KotlinxSerializer : KSerializer<MsgDeposit> {

        /**
         * This is the generated serializer, kept by KeepGeneratedSerializer, which the fallback
         * path calls.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgDeposit) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgDepositMapper.serialize(value))
                // The return keeps the mapper output as the only value written.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgDeposit {
            if (decoder is ProtobufMapperDecoder) {
                // The message is read as one byte array and rebuilt by MsgDepositMapper.
                return MsgDepositMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
