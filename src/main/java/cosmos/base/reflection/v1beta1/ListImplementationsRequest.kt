/*
 * Holds the single interface name sent to the ListImplementations call. Its serializer switches on
 * the encoder or decoder type, just like the other reflection messages.
 */
package cosmos.base.reflection.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * ListImplementationsRequest is the request type of the ListImplementations
 * RPC method.
 */
@KeepGeneratedSerializer
@Serializable(with = ListImplementationsRequest.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v1beta1.ListImplementationsRequest")
public data class ListImplementationsRequest(
    @field:ProtobufIndex(index = 1)
    public val interfaceName: String,
) {
    public object KotlinxSerializer : KSerializer<ListImplementationsRequest> {
        private val delegator = generatedSerializer()

        /**
         * This is the generated descriptor, so non-protobuf formats see one element,
         * interfaceName.
         */
        override val descriptor = delegator.descriptor

        /**
         * A protobuf mapper encoder receives whatever ListImplementationsRequestMapper.serialize
         * returns for this value, with interfaceName as field 1. Every other encoder writes the
         * data class fields through the generated serializer.
         */
        override fun serialize(encoder: Encoder, value: ListImplementationsRequest): Unit = when (encoder) {
            is ProtobufMapperEncoder -> encoder.encodeValue(ListImplementationsRequestMapper.serialize(value))
            else -> delegator.serialize(encoder, value)
        }

        /**
         * Decoding mirrors serialize. A mapper decoder yields raw bytes for the mapper to parse,
         * so data should be read back by the same kind of decoder that wrote it.
         */
        override fun deserialize(decoder: Decoder): ListImplementationsRequest = when (decoder) {
            is ProtobufMapperDecoder ->
                ListImplementationsRequestMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }
    }
}
