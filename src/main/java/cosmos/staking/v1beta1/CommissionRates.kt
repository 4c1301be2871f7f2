/*
 * Keeps a validator's rate, maximum rate and maximum change rate as strings, with a
 * KotlinxSerializer that chooses a route by format. Protobuf mapper encoders and decoders exchange
 * the whole object through CommissionRatesMapper as one value. Other formats fall back to the
 * plugin-generated serializer kept by KeepGeneratedSerializer. The strings pass through untouched,
 * and this class does no parsing or range check.
 */
package cosmos.staking.v1beta1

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
@Serializable(with = CommissionRates.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.CommissionRates")
data class CommissionRates(
    @ProtobufIndex(1) val rate: String,
    @ProtobufIndex(2) val maxRate: String,
    @ProtobufIndex(3) val maxChangeRate: String,
) {

    object KotlinxSerializer : KSerializer<CommissionRates> {

        /**
         * Obtained from generatedSerializer(); serializer() would return this object and recurse.
         */
        private val delegator = generatedSerializer()

        /**
         * The shared descriptor keeps the serial name and the three elements the same on both
         * routes.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: CommissionRates) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(CommissionRatesMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): CommissionRates {
            if (decoder is ProtobufMapperDecoder) {
                return CommissionRatesMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
