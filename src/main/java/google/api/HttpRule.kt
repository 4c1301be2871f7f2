/*
 * Models an HTTP binding rule, with its pattern oneof as a sealed interface of single-value
 * wrappers. Protobuf mapper encoders and decoders go through HttpRuleMapper, and other formats use
 * the generated serializer. additionalBindings nests further HttpRule values, and the Custom
 * variant nests a CustomHttpPattern, each of which has its own serializer.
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
 * Maps an RPC method to an HTTP verb and path; pattern holds the one verb that is set.
 */
@KeepGeneratedSerializer
@Serializable(with = HttpRule.KotlinxSerializer::class)
@SerialName("google.api.HttpRule")
data class HttpRule(
    @ProtobufIndex(1)
    val selector: String,
    @ProtobufIndex(7)
    val body: String,
    @ProtobufIndex(12)
    val responseBody: String,
    @ProtobufIndex(11)
    val additionalBindings: List<HttpRule>,
    val pattern: PatternOneOf,
) {

    /**
     * One variant per member of the "pattern" oneof; each ProtobufIndex is its field number.
     */
    @Serializable
    sealed interface PatternOneOf {

        @Serializable
        @JvmInline
        value class Get(@ProtobufIndex(2) val actual: String) : PatternOneOf

        @Serializable
        @JvmInline
        value class Put(@ProtobufIndex(3) val actual: String) : PatternOneOf

        @Serializable
        @JvmInline
        value class Post(@ProtobufIndex(4) val actual: String) : PatternOneOf

        @Serializable
        @JvmInline
        value class Delete(@ProtobufIndex(5) val actual: String) : PatternOneOf

        @Serializable
        @JvmInline
        value class Patch(@ProtobufIndex(6) val actual: String) : PatternOneOf

        /**
         * Custom is the only variant that wraps a message rather than a path string. Its field
         * number 8 skips body's 7, so the oneof numbers run 2 to 6 and then 8.
         */
        @Serializable
        @JvmInline
        value class Custom(@ProtobufIndex(8) val actual: CustomHttpPattern) : PatternOneOf
    }

    object KotlinxSerializer : KSerializer<HttpRule> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: HttpRule) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(HttpRuleMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): HttpRule {
            if (decoder is ProtobufMapperDecoder) {
                // The whole rule, nested additionalBindings included, arrives as one byte array
                // handed to HttpRuleMapper.
                return HttpRuleMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
