/*
 * Models the protobuf GeneratedCodeInfo message, with its nested Annotation message and Semantic
 * enum, as Kotlin data classes that kotlinx.serialization can encode. Each message class has a
 * hand-written KSerializer that checks what kind of encoder or decoder it was given. For
 * ProtobufMapperEncoder and ProtobufMapperDecoder it hands the work to GeneratedCodeInfoMapper or
 * its AnnotationMapper, which use bytes. For any other format it falls back to the
 * plugin-generated serializer. ProtobufIndex values give the protobuf field numbers.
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

@KeepGeneratedSerializer
@Serializable(with = GeneratedCodeInfo.KotlinxSerializer::class)
@SerialName("google.protobuf.GeneratedCodeInfo")
public data class GeneratedCodeInfo(
    @ProtobufIndex(1)
    val annotation: List<Annotation>,
) {
    /**
     * The nullable fields default to null, so they can be left out when building an Annotation;
     * path has no default and must always be given.
     */
    @KeepGeneratedSerializer
    @Serializable(with = Annotation.KotlinxSerializer::class)
    @SerialName("google.protobuf.GeneratedCodeInfo.Annotation")
    public data class Annotation(
        @ProtobufIndex(1)
        val path: List<Int>,
        @ProtobufIndex(2)
        val sourceFile: String? = null,
        @ProtobufIndex(3)
        val begin: Int? = null,
        @ProtobufIndex(4)
        val end: Int? = null,
        @ProtobufIndex(5)
        val semantic: Semantic? = null,
    ) {
        @Serializable
        @SerialName("google.protobuf.GeneratedCodeInfo.Annotation.Semantic")
        public enum class Semantic(public val number: Int) {
            @ProtobufIndex(0)
            NONE(0),
            @ProtobufIndex(1)
            SET(1),
            @ProtobufIndex(2)
            ALIAS(2),
            ;

            public companion object {
                /**
                 * Searches the constants in order, so forNumber(2) returns ALIAS, while a number
                 * with no match, such as 3, makes first throw NoSuchElementException.
                 */
                public fun forNumber(number: Int): Semantic = values().first { it.number == number }
            }
        }

        public object KotlinxSerializer : KSerializer<Annotation> {
            /**
             * KeepGeneratedSerializer is what keeps generatedSerializer() available, and its
             * descriptor is reused so both paths report the same shape.
             */
            private val delegator = generatedSerializer()
            public override val descriptor: SerialDescriptor = delegator.descriptor
            public override fun serialize(encoder: Encoder, value: Annotation) {
                // Protobuf encoders take the mapped value; other formats use the generated serializer
                if (encoder is ProtobufMapperEncoder) {
                    encoder.encodeValue(GeneratedCodeInfoMapper.AnnotationMapper.serialize(value))
                    // Returning here stops the generated serializer from writing the value a
                    // second time.
                    return
                }
                delegator.serialize(encoder, value)
            }

            public override fun deserialize(decoder: Decoder): Annotation {
                if (decoder is ProtobufMapperDecoder) {
                    // The protobuf path reads the whole message as one byte array.
                    return GeneratedCodeInfoMapper.AnnotationMapper.deserialize(decoder.decodeByteArray())
                }
                // Decoders for other formats get the plugin-generated field-by-field decoding.
                return delegator.deserialize(decoder)
            }
        }
    }

    public object KotlinxSerializer : KSerializer<GeneratedCodeInfo> {
        private val delegator = generatedSerializer()
        public override val descriptor: SerialDescriptor = delegator.descriptor
        public override fun serialize(encoder: Encoder, value: GeneratedCodeInfo) {
            // Protobuf encoders take the mapped value; other formats use the generated serializer
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GeneratedCodeInfoMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        public override fun deserialize(decoder: Decoder): GeneratedCodeInfo {
            // Mirrors Annotation's serializer but goes through the top-level mapper.
            if (decoder is ProtobufMapperDecoder) {
                return GeneratedCodeInfoMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
