/*
 * Defines the ABCI query request as a Kotlin data class whose serializer picks its wire path by
 * format. With a ProtobufMapperEncoder or ProtobufMapperDecoder, the value goes to or from
 * protobuf bytes through RequestQueryMapper. Any other format falls back to the plugin-generated
 * serializer, which @KeepGeneratedSerializer retains.
 */
package pelveza.abci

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
@Serializable(with = RequestQuery.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestQuery")
data class RequestQuery(
    @ProtobufIndex(index = 1) val `data`: ByteArray,
    @ProtobufIndex(index = 2) val path: String,
    @ProtobufIndex(index = 3) val height: Long,
    @ProtobufIndex(index = 4) val prove: Boolean,
) {
    /**
     * The plugin places generatedSerializer() on this companion, and KotlinxSerializer calls it
     * unqualified.
     */
    companion object

    object KotlinxSerializer : KSerializer<RequestQuery> {
        /**
         * Reusing the generated descriptor gives both paths the same schema.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestQuery) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RequestQueryMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * Mirrors serialize: the protobuf decoder supplies the whole message as bytes, and the
         * mapper parses them.
         */
        override fun deserialize(decoder: Decoder): RequestQuery = if (decoder is ProtobufMapperDecoder) {
            RequestQueryMapper.deserialize(decoder.decodeByteArray())
        } else {
            delegator.deserialize(decoder)
        }
    }
}
