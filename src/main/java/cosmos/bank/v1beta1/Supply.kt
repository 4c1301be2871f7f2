/*
 * Holds the bank module's total supply as a list of coins. Like SendEnabled, it is serialized
 * through SupplyMapper when the protobuf mapper encoder or decoder is in use, and through the
 * generated serializer for any other format.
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
import kotlinx.serialization.serializer

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * Supply subset of bank module state.
 */
@KeepGeneratedSerializer
@Serializable(with = Supply.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.Supply")
data class Supply(

    @ProtobufIndex(1)
    val total: List<Coin>,

    ) {

    internal object KotlinxSerializer : KSerializer<Supply> {
        /**
         * The generated serializer is kept by KeepGeneratedSerializer; delegating to it avoids
         * calling back into this custom serializer.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Supply) {
            when {
                encoder is ProtobufMapperEncoder -> encoder.encodeValue(SupplyMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Supply {
            return when {
                // Decodes the full message bytes and lets the mapper parse and convert them, which
                // rebuilds each coin through CoinMapper.
                decoder is ProtobufMapperDecoder -> SupplyMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }
}
