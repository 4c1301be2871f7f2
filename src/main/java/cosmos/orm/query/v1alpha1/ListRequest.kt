/*
 * Describes an ORM list query: a message name, an index, paging, and either a prefix or a range of
 * index values held as a protobuf oneof. Prefix and Range each have their own custom serializer,
 * backed by the nested PrefixMapper and RangeMapper of ListRequestMapper, while the outer request
 * uses ListRequestMapper itself. In every serializer a protobuf mapper encoder or decoder gets the
 * message as bytes from its mapper, and other kotlinx formats fall back to the plugin-generated
 * serializer.
 */
package cosmos.orm.query.v1alpha1

import cosmos.base.query.v1beta1.PageRequest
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
 * pagination is field 5, after the oneof's numbers, so the wire numbering differs from the
 * constructor order; no property has a default, so the generated serializer needs all four.
 */
@KeepGeneratedSerializer
@Serializable(with = ListRequest.KotlinxSerializer::class)
@SerialName("cosmos.orm.query.v1alpha1.ListRequest")
data class ListRequest(
    @ProtobufIndex(1)
    val messageName: String,
    @ProtobufIndex(2)
    val index: String,
    @ProtobufIndex(5)
    val pagination: PageRequest,
    val query: QueryOneOf,
) {

    /**
     * Protobuf oneof query: the case sets the field number (3 prefix, 4 range), so the property
     * itself has no index.
     */
    @Serializable
    sealed interface QueryOneOf {
        /**
         * The wrapped type is written ListRequest.Prefix because inside QueryOneOf the bare name
         * Prefix would mean this value class itself.
         */
        @Serializable
        @JvmInline
        value class Prefix(
            @ProtobufIndex(3)
            val value: ListRequest.Prefix,
        ) : QueryOneOf

        @Serializable
        @JvmInline
        value class Range(
            @ProtobufIndex(4)
            val value: ListRequest.Range,
        ) : QueryOneOf
    }

    /**
     * Prefix holds a list of index values; the list may be empty, and each element is serialized
     * through IndexValue's own serializer.
     */
    @KeepGeneratedSerializer
    @Serializable(with = Prefix.KotlinxSerializer::class)
    @SerialName("cosmos.orm.query.v1alpha1.ListRequest.Prefix")
    data class Prefix(
        @ProtobufIndex(1)
        val values: List<IndexValue>,
    ) {

        object KotlinxSerializer : KSerializer<Prefix> {

            /**
             * Nested classes keep their own generated serializers, so Prefix falls back to its own
             * plugin serializer, not to the one for ListRequest.
             */
            private val delegator = generatedSerializer()

            override val descriptor: SerialDescriptor = delegator.descriptor

            override fun serialize(encoder: Encoder, value: Prefix) {
                // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
                if (encoder is ProtobufMapperEncoder) {
                    encoder.encodeValue(ListRequestMapper.PrefixMapper.serialize(value))
                    return
                }
                delegator.serialize(encoder, value)
            }

            override fun deserialize(decoder: Decoder): Prefix {
                if (decoder is ProtobufMapperDecoder) {
                    return ListRequestMapper.PrefixMapper.deserialize(decoder.decodeByteArray())
                }
                return delegator.deserialize(decoder)
            }
        }
    }

    /**
     * Range holds start and end lists of index values as fields 1 and 2 of its own message; both
     * are required, and nothing here checks that their lengths match.
     */
    @KeepGeneratedSerializer
    @Serializable(with = Range.KotlinxSerializer::class)
    @SerialName("cosmos.orm.query.v1alpha1.ListRequest.Range")
    data class Range(
        @ProtobufIndex(1)
        val start: List<IndexValue>,
        @ProtobufIndex(2)
        val end: List<IndexValue>,
    ) {

        object KotlinxSerializer : KSerializer<Range> {

            private val delegator = generatedSerializer()

            override val descriptor: SerialDescriptor = delegator.descriptor

            override fun serialize(encoder: Encoder, value: Range) {
                // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
                if (encoder is ProtobufMapperEncoder) {
                    encoder.encodeValue(ListRequestMapper.RangeMapper.serialize(value))
                    return
                }
                delegator.serialize(encoder, value)
            }

            override fun deserialize(decoder: Decoder): Range {
                if (decoder is ProtobufMapperDecoder) {
                    // Range bytes are read by RangeMapper, the nested mapper inside
                    // ListRequestMapper, not by the outer mapper.
                    return ListRequestMapper.RangeMapper.deserialize(decoder.decodeByteArray())
                }
                return delegator.deserialize(decoder)
            }
        }
    }

    object KotlinxSerializer : KSerializer<ListRequest> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ListRequest) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ListRequestMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ListRequest {
            if (decoder is ProtobufMapperDecoder) {
                return ListRequestMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
