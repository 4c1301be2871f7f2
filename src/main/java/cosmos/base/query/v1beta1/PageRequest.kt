/*
 * Describes pagination input: a key as bytes, an offset, a limit, and flags for counting the total
 * and for reverse order. Mapper encoders and decoders exchange the whole message through
 * PageRequestMapper. Other formats use the plugin-generated serializer, whose descriptor is
 * reported unchanged.
 */
package cosmos.base.query.v1beta1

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
 * key is a ByteArray, so the data class's equals and hashCode treat two requests whose keys have
 * equal contents in separate arrays as different.
 */
@KeepGeneratedSerializer
@Serializable(with = PageRequest.KotlinxSerializer::class)
@SerialName("cosmos.base.query.v1beta1.PageRequest")
data class PageRequest(
    @ProtobufIndex(1)
    val key: ByteArray,
    @ProtobufIndex(2)
    val offset: ULong,
    @ProtobufIndex(3)
    val limit: ULong,
    @ProtobufIndex(4)
    val countTotal: Boolean,
    @ProtobufIndex(5)
    val reverse: Boolean,
) {

    object KotlinxSerializer : KSerializer<PageRequest> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PageRequest) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(PageRequestMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): PageRequest {
            if (decoder is ProtobufMapperDecoder) {
                return PageRequestMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
