/*
 * Period models one vesting period as a length and a list of coins, tagged with protobuf field
 * numbers 1 and 2. Its serializer picks a path by the encoder or decoder type. Protobuf mapper
 * encoders and decoders exchange the encoded message through PeriodMapper, and any other format
 * falls back to the generated kotlinx serializer.
 */
package cosmos.vesting.v1beta1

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
@Serializable(with = Period.KotlinxSerializer::class)
@SerialName("cosmos.vesting.v1beta1.Period")
data class Period(
    @ProtobufIndex(1)
    public val length: Long,
    @ProtobufIndex(2)
    public val amount: List<Coin>,
) {

    public object KotlinxSerializer : KSerializer<Period> {
        /**
         * The generated serializer handles non-protobuf formats and also supplies the shared
         * descriptor.
         */
        private val delegator: KSerializer<Period> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        // Protobuf encoders get the message bytes from the mapper; others use the delegator.
        override fun serialize(encoder: Encoder, value: Period) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(PeriodMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * This mirrors serialize: a protobuf decoder hands over the message as a byte array, and
         * PeriodMapper parses it back into a Period.
         */
        override fun deserialize(decoder: Decoder): Period {
            return if (decoder is ProtobufMapperDecoder) {
                PeriodMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
