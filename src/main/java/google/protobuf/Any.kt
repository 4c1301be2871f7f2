/*
 * Carries a type URL with the packed message bytes. Protobuf mapper encoders and decoders go
 * through AnyMapper, and every other format uses the generated serializer.
 */
package google.protobuf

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
 * A message of any type: the URL that names its type, and its serialized bytes.
 */
@KeepGeneratedSerializer
@Serializable(with = Any.KotlinxSerializer::class)
@SerialName("google.protobuf.Any")
data class Any(
    @ProtobufIndex(1)
    val typeUrl: String,
    @ProtobufIndex(2)
    val value: ByteArray,
) {

    /**
     * Inside package google.protobuf the name Any means this data class, not kotlin.Any, because
     * same-package declarations take precedence over default imports. KSerializer<Any> therefore
     * serializes only this message.
     */
    object KotlinxSerializer : KSerializer<Any> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Any) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(AnyMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Any {
            if (decoder is ProtobufMapperDecoder) {
                // The result's value holds the packed bytes as they were read; this serializer
                // does not unpack them by typeUrl.
                return AnyMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
