/*
 * Wraps a list of validator address strings as protobuf field 1. Its serializer sends protobuf
 * mapper encoders and decoders through ValAddressesMapper and every other format through the
 * plugin-generated serializer.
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

/**
 * The list may be empty; as a data class, two instances are equal when they hold the same
 * addresses in the same order.
 */
@KeepGeneratedSerializer
@Serializable(with = ValAddresses.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.ValAddresses")
data class ValAddresses(
    @ProtobufIndex(1) val addresses: List<String>,
) {

    object KotlinxSerializer : KSerializer<ValAddresses> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValAddresses) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ValAddressesMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ValAddresses {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper parses the whole byte array, so the repeated field is not read string
                // by string through kotlinx.
                return ValAddressesMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
