/*
 * Defines the Kotlin form of the reflection configuration message, which holds one account address
 * prefix string, together with how it is serialized. With a protobuf mapper encoder or decoder,
 * ConfigurationDescriptorMapper turns the value into protobuf message bytes or reads it back from
 * them. Any other format falls back to the serializer kept by @KeepGeneratedSerializer, which
 * handles the field directly.
 */
package cosmos.base.reflection.v2alpha1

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
@Serializable(with = ConfigurationDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.ConfigurationDescriptor")
data class ConfigurationDescriptor(
    @ProtobufIndex(index = 1)
    val bech32AccountAddressPrefix: String,
) {


    object KotlinxSerializer : KSerializer<ConfigurationDescriptor> {
        private val delegator: KSerializer<ConfigurationDescriptor> = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        // Protobuf mapper encoders get the encoded message bytes; any other encoder goes through the delegator.
        override fun serialize(encoder: Encoder, value: ConfigurationDescriptor) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ConfigurationDescriptorMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ConfigurationDescriptor {
            // Mirrors serialize: a mapper decoder supplies the whole message as one byte array,
            // which the mapper turns back into this class.
            return if (decoder is ProtobufMapperDecoder) {
                ConfigurationDescriptorMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
