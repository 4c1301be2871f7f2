/*
 * Holds a tip as a list of coins plus the tipper string, at protobuf field numbers 1 and 2. Its
 * kotlinx serializer hands whole-message bytes to TipMapper when the encoder or decoder is a
 * protobuf mapper one. For any other format it falls back to the plugin-generated serializer.
 */
package cosmos.tx.v1beta1

import cosmos.base.v1beta1.Coin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(Tip.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.Tip")
data class Tip(
    @property:ProtobufIndex(1)
    val amount: List<Coin>,
    @property:ProtobufIndex(2)
    val tipper: String,
) {
    object KotlinxSerializer : KSerializer<Tip> {

        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        /**
         * The mapper branch decodes one byte array and parses it with TipMapper, while other
         * decoders use the generated serializer.
         */
        override fun deserialize(decoder: Decoder) = if (decoder is ProtobufMapperDecoder) {
            TipMapper.deserialize(decoder.decodeByteArray())
        } else delegator.deserialize(decoder)

        override fun serialize(encoder: Encoder, value: Tip) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(TipMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }
    }
}
