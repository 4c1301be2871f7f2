/*
 * Kotlin model of a message holding a sender address, a recipient address and a list of Coin
 * amounts, tagged with protobuf field numbers 1 to 3. Its custom serializer sends protobuf-mapper
 * encoders and decoders through MsgCreatePermanentLockedAccountMapper. Every other format is
 * handed to the plugin-generated serializer, which @KeepGeneratedSerializer keeps available.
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
@Serializable(with = MsgCreatePermanentLockedAccount.KotlinxSerializer::class)
@SerialName("cosmos.vesting.v1beta1.MsgCreatePermanentLockedAccount")
data class MsgCreatePermanentLockedAccount(
    @ProtobufIndex(1)
    val fromAddress: String,
    @ProtobufIndex(2)
    val toAddress: String,
    @ProtobufIndex(3)
    val amount: List<Coin>,
) {


    /**
     * The path is chosen on each call by the runtime type of the encoder or decoder, so one class
     * serves both general formats and protobuf bytes.
     */
    object KotlinxSerializer : KSerializer<MsgCreatePermanentLockedAccount> {

        /**
         * The generated serializer's descriptor is reused so both paths report the same structure.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgCreatePermanentLockedAccount) {
            if (encoder is ProtobufMapperEncoder) {
                // The value becomes the Java protobuf message and is written as a single encoded
                // value.
                encoder.encodeValue(MsgCreatePermanentLockedAccountMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgCreatePermanentLockedAccount {
            return if (decoder is ProtobufMapperDecoder) {
                // The whole message is read as one byte array and parsed back by the mapper.
                MsgCreatePermanentLockedAccountMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
