/*
 * Holds one deposit: a proposal id, a depositor string and a list of Coin amounts. Its serializer
 * checks the encoder or decoder type. Protobuf mapper ones go through DepositMapper as protobuf
 * bytes, and all others fall back to the plugin-generated serializer.
 */
package cosmos.gov.v1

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
@Serializable(Deposit.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.Deposit")
data class Deposit(
    @ProtobufIndex(1) val proposalId: ULong,
    @ProtobufIndex(2) val depositor: String,
    @ProtobufIndex(3) val amount: List<Coin>,
) {

    companion object

    object KotlinxSerializer: KSerializer<Deposit> {

        /**
         * The generated serializer is used for non-protobuf formats, and its descriptor is also
         * the one this serializer reports.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): Deposit {
            // The mapper decoder supplies the encoded message bytes, and DepositMapper parses them
            // and converts each coin.
            return if (decoder is ProtobufMapperDecoder) {
                DepositMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

        override fun serialize(encoder: Encoder, value: Deposit) {
            if (encoder is ProtobufMapperEncoder) {
                // DepositMapper converts the Deposit and its coins into protobuf form before the
                // encoder writes it.
                encoder.encodeValue(DepositMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }
    }
}
