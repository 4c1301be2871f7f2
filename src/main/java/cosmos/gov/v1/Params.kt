/*
 * Holds the governance parameters: the minimum deposit coins, the deposit and voting periods, and
 * three ratios kept as strings. When a mapper encoder or decoder is in use, the value moves
 * through ParamsMapper. Otherwise it moves through the plugin-generated serializer. ParamsMapper
 * in turn converts to and from the protobuf-generated Gov.Params class.
 */
package cosmos.gov.v1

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
 * quorum, threshold and vetoThreshold stay as text, and nothing here parses or range-checks them.
 * A value such as "0.5" passes through unchanged.
 */
@KeepGeneratedSerializer
@Serializable(with = Params.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.Params")
data class Params(
    @ProtobufIndex(1)
    val minDeposit: List<Coin>,
    @ProtobufIndex(2)
    val maxDepositPeriod: Duration,
    @ProtobufIndex(3)
    val votingPeriod: Duration,
    @ProtobufIndex(4)
    val quorum: String,
    @ProtobufIndex(5)
    val threshold: String,
    @ProtobufIndex(6)
    val vetoThreshold: String,
) {

    object KotlinxSerializer : KSerializer<Params> {

        /**
         * generatedSerializer() is the plugin serializer kept by KeepGeneratedSerializer. Calling
         * serializer() here would return this object and loop.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Params) {
            if (encoder is ProtobufMapperEncoder) {
                // ParamsMapper.serialize receives the whole Params, and its result is written with
                // a single encodeValue call.
                encoder.encodeValue(ParamsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Params {
            if (decoder is ProtobufMapperDecoder) {
                // The byte array read here goes whole to ParamsMapper.deserialize instead of being
                // read field by field.
                return ParamsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
