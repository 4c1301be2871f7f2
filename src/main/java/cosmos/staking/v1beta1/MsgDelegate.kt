/*
 * MsgDelegate is the Kotlin data form of the staking delegate message: a delegator address, a
 * validator address and a Coin amount. Its custom serializer chooses a path by the type of the
 * encoder or decoder. Protobuf mapper encoders and decoders exchange raw bytes through
 * MsgDelegateMapper. Every other format falls back to the plugin-generated serializer, which works
 * field by field.
 */
package cosmos.staking.v1beta1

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

@KeepGeneratedSerializer
@Serializable(with = MsgDelegate.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.MsgDelegate")
data class MsgDelegate(
    @ProtobufIndex(1) val delegatorAddress: String,
    @ProtobufIndex(2) val validatorAddress: String,
    @ProtobufIndex(3) val amount: Coin
) {

    object KotlinxSerializer : KSerializer<MsgDelegate> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgDelegate) {
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(MsgDelegateMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgDelegate {
            return when (decoder) {
                is ProtobufMapperDecoder -> MsgDelegateMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }
}
