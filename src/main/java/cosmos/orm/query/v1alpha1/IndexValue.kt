/*
 * Holds one index key value as a protobuf oneof and serializes it by format. ValueOneOf has one
 * value class per case, each tagged with that case's field number, so the chosen subtype decides
 * which field is written. Protobuf mapper encoders and decoders hand the whole value to
 * IndexValueMapper as bytes, and other kotlinx formats use the plugin-generated serializer, which
 * treats the sealed interface polymorphically.
 */
package cosmos.orm.query.v1alpha1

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
@Serializable(with = IndexValue.KotlinxSerializer::class)
@SerialName("cosmos.orm.query.v1alpha1.IndexValue")
data class IndexValue(
    val value: ValueOneOf,
) {

    /**
     * Protobuf oneof value: the case sets the field number, so the property itself has no index.
     */
    @Serializable
    sealed interface ValueOneOf {
        /**
         * Uint holds field 1 as a ULong and Int holds field 2 as a Long, so an unsigned key keeps
         * values above Long.MAX_VALUE while a signed key keeps negative values.
         */
        @Serializable
        @JvmInline
        value class Uint(
            @ProtobufIndex(1)
            val value: ULong,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class Int(
            @ProtobufIndex(2)
            val value: Long,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class Str(
            @ProtobufIndex(3)
            val value: String,
        ) : ValueOneOf

        /**
         * Bytes wraps a ByteArray, and a value class compares its content with equals, which for
         * arrays is identity, so two Bytes with equal contents are not equal.
         */
        @Serializable
        @JvmInline
        value class Bytes(
            @ProtobufIndex(4)
            val value: ByteArray,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class Enum(
            @ProtobufIndex(5)
            val value: String,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class Bool(
            @ProtobufIndex(6)
            val value: Boolean,
        ) : ValueOneOf

        /**
         * Inside ValueOneOf the names Timestamp and Duration refer to these cases, so the wrapped
         * types must be written as google.protobuf.Timestamp and google.protobuf.Duration.
         */
        @Serializable
        @JvmInline
        value class Timestamp(
            @ProtobufIndex(7)
            val value: google.protobuf.Timestamp,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class Duration(
            @ProtobufIndex(8)
            val value: google.protobuf.Duration,
        ) : ValueOneOf
    }


    object KotlinxSerializer : KSerializer<IndexValue> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: IndexValue) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(IndexValueMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): IndexValue {
            if (decoder is ProtobufMapperDecoder) {
                return IndexValueMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
