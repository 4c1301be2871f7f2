/*
 * Holds a BasicAllowance, a Duration period, two Coin lists and a Timestamp reset as protobuf
 * fields 1 to 5, and serializes them by one of two routes. KotlinxSerializer gives protobuf mapper
 * encoders and decoders the whole value through PeriodicAllowanceMapper. Every other format uses
 * the plugin-generated serializer, which writes each field and passes the nested messages to their
 * own serializers.
 */
package cosmos.feegrant.v1beta1

import cosmos.base.v1beta1.Coin
import google.protobuf.Duration
import google.protobuf.Timestamp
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
@Serializable(with = PeriodicAllowance.KotlinxSerializer::class)
@SerialName("cosmos.feegrant.v1beta1.PeriodicAllowance")
data class PeriodicAllowance(
    @ProtobufIndex(1)
    val basic: BasicAllowance,
    @ProtobufIndex(2)
    val period: Duration,
    @ProtobufIndex(3)
    val periodSpendLimit: List<Coin>,
    @ProtobufIndex(4)
    val periodCanSpend: List<Coin>,
    @ProtobufIndex(5)
    val periodReset: Timestamp,
) {

    object KotlinxSerializer : KSerializer<PeriodicAllowance> {

        /**
         * Built once, when the object is first used, and shared by all calls.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PeriodicAllowance) {

            // Protobuf mapper encoders get the message through the mapper as one value. The early
            // return stops the generated serializer from writing it a second time.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(PeriodicAllowanceMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): PeriodicAllowance {

            // Mirrors serialize: the mapper decoder supplies raw bytes, which the mapper parses.
            if (decoder is ProtobufMapperDecoder) {
                return PeriodicAllowanceMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
