/*
 * Carries a denom and an amount as unchecked strings, with the same shape as Coin but mapped to
 * the separate DecCoin message; protobuf mapper encoders and decoders go through DecCoinMapper,
 * and any other format goes through the plugin-generated serializer.
 */
package cosmos.base.v1beta1

import kotlinx.serialization.KeepGeneratedSerializer

@KeepGeneratedSerializer
@kotlinx.serialization.Serializable(with = DecCoin.KotlinxSerializer::class)
@kotlinx.serialization.SerialName("cosmos.base.v1beta1.DecCoin")
public data class DecCoin(
    @kr.jadekim.protobuf.annotation.ProtobufIndex(1) public val denom: kotlin.String,
    @kr.jadekim.protobuf.annotation.ProtobufIndex(2) public val amount: kotlin.String,
) {

    public object KotlinxSerializer : kotlinx.serialization.KSerializer<cosmos.base.v1beta1.DecCoin> {
        private val delegator: kotlinx.serialization.KSerializer<cosmos.base.v1beta1.DecCoin> =
            generatedSerializer()

        /**
         * Reusing the generated descriptor keeps field names and order the same on both paths, so
         * non-protobuf formats see denom then amount.
         */
        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
            delegator.descriptor

        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
                value: cosmos.base.v1beta1.DecCoin) {
            if (encoder is kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder) {
                encoder.encodeValue(cosmos.base.v1beta1.DecCoinMapper.serialize(value))
            } else {
                delegator.serialize(encoder, `value`)
            }
        }

        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
                cosmos.base.v1beta1.DecCoin {
            if (decoder is kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder) {
                // decodeByteArray hands the mapper the full encoded message at once.
                return cosmos.base.v1beta1.DecCoinMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
