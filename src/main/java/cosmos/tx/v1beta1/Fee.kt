/*
 * Models a transaction fee (the coins paid, a gas limit, and the payer and granter addresses) and
 * chooses how it is serialized. Protobuf mapper encoders and decoders go through FeeMapper, and
 * all other formats go through the plugin-generated serializer.
 */
package cosmos.tx.v1beta1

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
 * gasLimit is a ULong, so it covers the full unsigned 64-bit range and is never negative. amount
 * may be an empty list.
 */
@KeepGeneratedSerializer
@Serializable(with = Fee.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.Fee")
data class Fee(
    @ProtobufIndex(1)
    val amount: List<Coin>,
    @ProtobufIndex(2)
    val gasLimit: ULong,
    @ProtobufIndex(3)
    val payer: String,
    @ProtobufIndex(4)
    val granter: String,
) {

    object KotlinxSerializer : KSerializer<Fee> {

        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor lets both paths present the same field layout to a
         * format.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Fee) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(FeeMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Fee {
            if (decoder is ProtobufMapperDecoder) {
                return FeeMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
