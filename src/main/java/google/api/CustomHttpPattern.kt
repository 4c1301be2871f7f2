/*
 * Models a custom verb plus its path and routes its encoding. Protobuf mapper encoders and
 * decoders go through CustomHttpPatternMapper, which converts to and from the protobuf-java class
 * of the same name, while other formats use the generated serializer.
 */
package google.api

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
 * A custom HTTP verb and its path, for the verbs that HttpRule has no field for.
 */
@KeepGeneratedSerializer
@Serializable(with = CustomHttpPattern.KotlinxSerializer::class)
@SerialName("google.api.CustomHttpPattern")
data class CustomHttpPattern(
    @ProtobufIndex(1)
    val kind: String,
    @ProtobufIndex(2)
    val path: String,
) {

    object KotlinxSerializer : KSerializer<CustomHttpPattern> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: CustomHttpPattern) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(CustomHttpPatternMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): CustomHttpPattern {
            // The decoder yields the whole message as one byte array, so kind and path are rebuilt
            // by CustomHttpPatternMapper.deserialize rather than read field by field.
            if (decoder is ProtobufMapperDecoder) {
                return CustomHttpPatternMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
