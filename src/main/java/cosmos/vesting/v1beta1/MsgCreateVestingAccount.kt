/*
 * Holds a vesting-account creation message and chooses, per format, how it is encoded. Under a
 * protobuf mapper encoder or decoder, the KotlinxSerializer hands the whole value to
 * MsgCreateVestingAccountMapper as one value or byte array. Every other format goes through the
 * plugin-generated serializer, which handles the five annotated properties.
 */
package cosmos.vesting.v1beta1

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
@Serializable(with = MsgCreateVestingAccount.KotlinxSerializer::class)
@SerialName("cosmos.vesting.v1beta1.MsgCreateVestingAccount")
data class MsgCreateVestingAccount(
    @ProtobufIndex(1)
    val fromAddress: String,
    @ProtobufIndex(2)
    val toAddress: String,
    @ProtobufIndex(3)
    val amount: List<Coin>,
    @ProtobufIndex(4)
    val endTime: Long,
    @ProtobufIndex(5)
    val delayed: Boolean,
) {

    object KotlinxSerializer : KSerializer<MsgCreateVestingAccount> {

        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor means formats see the same element names and
         * annotations, each ProtobufIndex included, whichever path serialize takes.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgCreateVestingAccount) {

            // Protobuf mapper encoders get the message through the mapper as one value. The early
            // return stops the generated serializer from writing it a second time.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgCreateVestingAccountMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgCreateVestingAccount {

            // Mirrors serialize: the mapper decoder supplies raw bytes, which the mapper parses.
            if (decoder is ProtobufMapperDecoder) {
                return MsgCreateVestingAccountMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
