/*
 * Holds a denom and an amount, both as unchecked strings, and picks a wire path per format:
 * protobuf mapper encoders and decoders go through CoinMapper, and any other format uses the
 * plugin-generated serializer, whose descriptor both paths share.
 */
package cosmos.base.v1beta1

import kotlinx.serialization.KeepGeneratedSerializer

@KeepGeneratedSerializer
@kotlinx.serialization.Serializable(with = Coin.KotlinxSerializer::class)
@kotlinx.serialization.SerialName("cosmos.base.v1beta1.Coin")
public data class Coin(
    @kr.jadekim.protobuf.annotation.ProtobufIndex(1) public val denom: kotlin.String,
    @kr.jadekim.protobuf.annotation.ProtobufIndex(2) public val amount: kotlin.String,
) {

    public object KotlinxSerializer : kotlinx.serialization.KSerializer<cosmos.base.v1beta1.Coin> {
        /**
         * KeepGeneratedSerializer keeps the plugin serializer reachable here even though the class
         * names this object as its serializer, so delegating to it does not recurse back into this
         * object.
         */
        private val delegator: kotlinx.serialization.KSerializer<cosmos.base.v1beta1.Coin> =
            generatedSerializer()

        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
            delegator.descriptor

        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: cosmos.base.v1beta1.Coin) {
            if (encoder is kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder) {
                encoder.encodeValue(cosmos.base.v1beta1.CoinMapper.serialize(value))
            } else {
                delegator.serialize(encoder, `value`)
            }
        }

        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
                cosmos.base.v1beta1.Coin {
            // The protobuf path reads the whole encoded message as one byte array and hands it to
            // the mapper.
            if (decoder is kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder) {
                return cosmos.base.v1beta1.CoinMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
