/*
 * Kotlin form of the withdraw-validator-commission response, a list of coins. Its custom kotlinx
 * serializer sends protobuf mapper encoders and decoders through
 * MsgWithdrawValidatorCommissionResponseMapper as whole message bytes. Every other format uses the
 * generated serializer.
 */
package cosmos.distribution.v1beta1

import cosmos.base.v1beta1.Coin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * The kept generated serializer is the fallback for non-protobuf formats, so this annotation must
 * stay alongside the custom serializer.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgWithdrawValidatorCommissionResponse.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.MsgWithdrawValidatorCommissionResponse")
data class MsgWithdrawValidatorCommissionResponse(
    @field:ProtobufIndex(1)
    val amount: List<Coin>,
) {

    internal object KotlinxSerializer : KSerializer<MsgWithdrawValidatorCommissionResponse> {
        /**
         * The descriptor is shared with the generated serializer, so both paths report the same
         * field layout.
         */
        private val delegator = generatedSerializer()
        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgWithdrawValidatorCommissionResponse) {
            // The protobuf path writes the whole encoded message as one value, and the coins are
            // not encoded one by one.
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(MsgWithdrawValidatorCommissionResponseMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * The protobuf path reads the raw bytes back through the mapper; an empty coin list is
         * allowed on either path.
         */
        override fun deserialize(decoder: Decoder): MsgWithdrawValidatorCommissionResponse {
            return when (decoder) {
                is ProtobufMapperDecoder -> MsgWithdrawValidatorCommissionResponseMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }
}
