/*
 * Holds method-level protobuf options: a deprecation flag, an idempotency level enum and the list
 * of uninterpreted options. The enum carries each wire number so that MethodOptionsMapper can
 * translate it to and from the protobuf-java enum. The nested serializer picks the mapper path or
 * the plugin-generated serializer according to the encoder or decoder type.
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
@Serializable(with = MethodOptions.KotlinxSerializer::class)
@SerialName("google.protobuf.MethodOptions")
data class MethodOptions(
    @ProtobufIndex(33)
    val deprecated: Boolean? = null,
    @ProtobufIndex(34)
    val idempotencyLevel: IdempotencyLevel? = null,
    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption>,
) {

    /**
     * Each constant's number equals its ProtobufIndex tag. The mapper translates by number, not by
     * ordinal, although here both run from 0 to 2.
     */
    @Serializable
    @SerialName("google.protobuf.MethodOptions.IdempotencyLevel")
    enum class IdempotencyLevel(val number: Int) {
        @ProtobufIndex(0)
        IDEMPOTENCY_UNKNOWN(0),
        @ProtobufIndex(1)
        NO_SIDE_EFFECTS(1),
        @ProtobufIndex(2)
        IDEMPOTENT(2),
        ;

        companion object {
            /**
             * For example, forNumber(2) returns IDEMPOTENT. forNumber(5) finds no entry, so first
             * throws NoSuchElementException.
             */
            fun forNumber(number: Int): IdempotencyLevel = entries.first { it.number == number }
        }
    }

    object KotlinxSerializer : KSerializer<MethodOptions> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MethodOptions) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MethodOptionsMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MethodOptions {
            if (decoder is ProtobufMapperDecoder) {
                return MethodOptionsMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
