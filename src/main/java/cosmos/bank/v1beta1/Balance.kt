/*
 * Declares a bank balance as an address plus a list of coins, serialized through a custom kotlinx
 * serializer. When the encoder or decoder is a protobuf mapper, the value travels as bytes through
 * BalanceMapper. Every other format falls back to the compiler-generated serializer, which
 * @KeepGeneratedSerializer keeps reachable.
 */
package cosmos.bank.v1beta1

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
@Serializable(with = Balance.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.Balance")
data class Balance(
    @ProtobufIndex(1)
    val address: String,
    @ProtobufIndex(2)
    val coins: List<Coin>,
) {
    object KotlinxSerializer : KSerializer<Balance> {
        /**
         * The generated serializer supplies the descriptor and handles every format that is not a
         * protobuf mapper.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): Balance {
            if (decoder is ProtobufMapperDecoder) {
                return BalanceMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: Balance) {
            // Returns right after writing the mapped bytes so the generated path never encodes the
            // value a second time.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(BalanceMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }
    }
}
