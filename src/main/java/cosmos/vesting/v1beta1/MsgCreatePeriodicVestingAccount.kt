/*
 * Holds sender and receiver addresses, a start time and a list of vesting periods as one message.
 * Its serializer passes the whole message to MsgCreatePeriodicVestingAccountMapper for protobuf
 * mapper encoders and decoders. Every other format uses the generated serializer, which also
 * serializes each Period.
 */
package cosmos.vesting.v1beta1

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
 * startTime is a signed Long, and vestingPeriods keeps its order; the type allows an empty list.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgCreatePeriodicVestingAccount.KotlinxSerializer::class)
@SerialName("cosmos.vesting.v1beta1.MsgCreatePeriodicVestingAccount")
data class MsgCreatePeriodicVestingAccount(
    @ProtobufIndex(1)
    val fromAddress: String,
    @ProtobufIndex(2)
    val toAddress: String,
    @ProtobufIndex(3)
    val startTime: Long,
    @ProtobufIndex(4)
    val vestingPeriods: List<Period>,
) {

    object KotlinxSerializer : KSerializer<MsgCreatePeriodicVestingAccount> {

        private val delegator = generatedSerializer()

        /**
         * Sharing the generated descriptor keeps the element names and their order the same on
         * both paths.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgCreatePeriodicVestingAccount) {

            // Protobuf mapper encoders get the message through the mapper as one value. The early
            // return stops the generated serializer from writing it a second time.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgCreatePeriodicVestingAccountMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgCreatePeriodicVestingAccount {

            // Mirrors serialize: the mapper decoder supplies raw bytes, which the mapper parses.
            if (decoder is ProtobufMapperDecoder) {
                return MsgCreatePeriodicVestingAccountMapper.deserialize(decoder.decodeByteArray())
            }

            // For any decoder that is not a ProtobufMapperDecoder, the generated serializer reads
            // all four fields.
            return delegator.deserialize(decoder)
        }
    }
}
