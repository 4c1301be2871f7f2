/*
 * Kotlin form of the withdraw-validator-commission message, whose custom kotlinx serializer picks
 * a path by the kind of encoder or decoder. With the protobuf mapper encoder or decoder it
 * exchanges whole message bytes through MsgWithdrawValidatorCommissionMapper. With any other
 * format it uses the plugin-generated serializer.
 */
package cosmos.distribution.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = MsgWithdrawValidatorCommission.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.MsgWithdrawValidatorCommission")
data class MsgWithdrawValidatorCommission(
    @field:ProtobufIndex(1)
    val validatorAddress: String,
) {

    internal object KotlinxSerializer : KSerializer<MsgWithdrawValidatorCommission> {
        private val delegator = generatedSerializer()
        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgWithdrawValidatorCommission) {
            // The mapper gives the message as bytes, which go out as one value instead of field by
            // field.
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(MsgWithdrawValidatorCommissionMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgWithdrawValidatorCommission {
            // The mapper decoder hands over the raw bytes, and the mapper rebuilds the data class
            // from them.
            return when (decoder) {
                is ProtobufMapperDecoder -> MsgWithdrawValidatorCommissionMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }
}
