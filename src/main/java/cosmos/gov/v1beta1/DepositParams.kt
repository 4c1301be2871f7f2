/*
 * Holds the v1beta1 deposit settings: the minimum deposit as a list of coins and the longest
 * deposit period as a Duration. Mapper-aware encoders and decoders hand the value whole to
 * DepositParamsMapper. Any other format uses the plugin-generated serializer for the two
 * properties.
 */
package cosmos.gov.v1beta1

import cosmos.base.v1beta1.Coin
import google.protobuf.Duration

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
 * minDeposit may hold several coins of different denominations. Nothing in this class checks the
 * list, so an empty one is accepted.
 */
@KeepGeneratedSerializer
@Serializable(with = DepositParams.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.DepositParams")
data class DepositParams(
    @ProtobufIndex(1)
    val minDeposit: List<Coin>,
    @ProtobufIndex(2)
    val maxDepositPeriod: Duration,
) {

    object KotlinxSerializer : KSerializer<DepositParams> {

        /**
         * This is the plugin serializer kept by KeepGeneratedSerializer. Using serializer()
         * instead would point back at this object.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DepositParams) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DepositParamsMapper.serialize(value))
                // The early return leaves the mapper's single value as the only thing written.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): DepositParams {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as one byte array for DepositParamsMapper to decode.
                return DepositParamsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
