/*
 * Holds five HD path parameters, four UInt values and a change flag. Protobuf mapper encoders and
 * decoders are sent to BIP44ParamsMapper, which converts the unsigned fields. Every other format
 * uses the generated serializer, which encodes the UInt fields as Kotlin unsigned values.
 */
package cosmos.crypto.hd.v1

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
@Serializable(with = BIP44Params.KotlinxSerializer::class)
@SerialName("cosmos.crypto.hd.v1.BIP44Params")
data class BIP44Params(
    @ProtobufIndex(1)
    val purpose: UInt,
    @ProtobufIndex(2)
    val coinType: UInt,
    @ProtobufIndex(3)
    val account: UInt,
    @ProtobufIndex(4)
    val change: Boolean,
    @ProtobufIndex(5)
    val addressIndex: UInt,
) {

    object KotlinxSerializer : KSerializer<BIP44Params> {

        /**
         * Generated serializer; it is the fallback for non-mapper formats and the source of the
         * shared descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: BIP44Params) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(BIP44ParamsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): BIP44Params {
            if (decoder is ProtobufMapperDecoder) {
                // decodeByteArray yields the encoded message, and BIP44ParamsMapper parses it and
                // converts the fields back to UInt.
                return BIP44ParamsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
