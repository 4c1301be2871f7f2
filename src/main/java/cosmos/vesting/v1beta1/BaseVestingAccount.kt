/*
 * Models a vesting account as a base account, three coin lists and an end time, and chooses on
 * each call how it is serialized. Its serializer hands the whole message to
 * BaseVestingAccountMapper when the encoder or decoder is a protobuf mapper one. Otherwise it uses
 * the generated serializer, whose descriptor it shares, so either path shows one field layout.
 */
package cosmos.vesting.v1beta1

import cosmos.auth.v1beta1.BaseAccount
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
 * Each of the three coin lists may be empty. endTime is a signed Long, and the mapper copies it
 * unchanged in both directions.
 */
@KeepGeneratedSerializer
@Serializable(with = BaseVestingAccount.KotlinxSerializer::class)
@SerialName("cosmos.vesting.v1beta1.BaseVestingAccount")
data class BaseVestingAccount(
    @ProtobufIndex(1)
    val baseAccount: BaseAccount,
    @ProtobufIndex(2)
    val originalVesting: List<Coin>,
    @ProtobufIndex(3)
    val delegatedFree: List<Coin>,
    @ProtobufIndex(4)
    val delegatedVesting: List<Coin>,
    @ProtobufIndex(5)
    val endTime: Long,
) {

    object KotlinxSerializer : KSerializer<BaseVestingAccount> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: BaseVestingAccount) {

            // Protobuf mapper encoders get the message through the mapper as one value. The early
            // return stops the generated serializer from writing it a second time.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(BaseVestingAccountMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): BaseVestingAccount {

            // Mirrors serialize: the mapper decoder supplies raw bytes, which the mapper parses.
            if (decoder is ProtobufMapperDecoder) {
                return BaseVestingAccountMapper.deserialize(decoder.decodeByteArray())
            }

            // Non-mapper decoders rebuild all five fields through the generated serializer.
            return delegator.deserialize(decoder)
        }
    }
}
