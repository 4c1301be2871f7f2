/*
 * Models the file-level protobuf options message as a Kotlin data class whose properties are
 * tagged with their protobuf field numbers, plus a nested enum for the optimization mode.
 * Serialization goes through the nested KotlinxSerializer. Under a protobuf mapper encoder or
 * decoder it converts the value through FileOptionsMapper as raw message bytes. Under any other
 * format it falls back to the plugin-generated serializer that KeepGeneratedSerializer keeps
 * available.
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
 * Every option is nullable with a null default, so an unset field stays distinct from one set to
 * false or an empty string. Only uninterpretedOption at field 999 has no default, so each
 * construction must pass a list, empty when there are none.
 */
@KeepGeneratedSerializer
@Serializable(with = FileOptions.KotlinxSerializer::class)
@SerialName("google.protobuf.FileOptions")
data class FileOptions(
    @ProtobufIndex(1)
    val javaPackage: String? = null,
    @ProtobufIndex(8)
    val javaOuterClassname: String? = null,
    @ProtobufIndex(10)
    val javaMultipleFiles: Boolean? = null,
    @ProtobufIndex(20)
    val javaGenerateEqualsAndHash: Boolean? = null,
    @ProtobufIndex(27)
    val javaStringCheckUtf8: Boolean? = null,
    @ProtobufIndex(9)
    val optimizeFor: OptimizeMode? = null,
    @ProtobufIndex(11)
    val goPackage: String? = null,
    @ProtobufIndex(16)
    val ccGenericServices: Boolean? = null,
    @ProtobufIndex(17)
    val javaGenericServices: Boolean? = null,
    @ProtobufIndex(18)
    val pyGenericServices: Boolean? = null,
    @ProtobufIndex(42)
    val phpGenericServices: Boolean? = null,
    @ProtobufIndex(23)
    val deprecated: Boolean? = null,
    @ProtobufIndex(31)
    val ccEnableArenas: Boolean? = null,
    @ProtobufIndex(36)
    val objcClassPrefix: String? = null,
    @ProtobufIndex(37)
    val csharpNamespace: String? = null,
    @ProtobufIndex(39)
    val swiftPrefix: String? = null,
    @ProtobufIndex(40)
    val phpClassPrefix: String? = null,
    @ProtobufIndex(41)
    val phpNamespace: String? = null,
    @ProtobufIndex(44)
    val phpMetadataNamespace: String? = null,
    @ProtobufIndex(45)
    val rubyPackage: String? = null,
    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption>,
) {

    @Serializable
    @SerialName("google.protobuf.FileOptions.OptimizeMode")
    enum class OptimizeMode(val number: Int) {
        @ProtobufIndex(1)
        SPEED(1),
        @ProtobufIndex(2)
        CODE_SIZE(2),
        @ProtobufIndex(3)
        LITE_RUNTIME(3),
        ;

        companion object {
            /**
             * Looks up the constant by its number with a linear scan. A number with no matching
             * constant, such as 0 or 4, makes first throw NoSuchElementException rather than
             * return null.
             */
            fun forNumber(number: Int): OptimizeMode = entries.first { it.number == number }
        }
    }

    object KotlinxSerializer : KSerializer<FileOptions> {
        /**
         * Declared before descriptor because object properties initialize top to bottom and
         * descriptor reads this one.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: FileOptions) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(FileOptionsMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): FileOptions {
            if (decoder is ProtobufMapperDecoder) {
                return FileOptionsMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
