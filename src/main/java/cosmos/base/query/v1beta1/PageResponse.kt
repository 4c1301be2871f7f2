/*
 * Carries pagination output: the next key as bytes and a total count. Mapper encoders and decoders
 * exchange the whole message through PageResponseMapper, and other formats use the
 * plugin-generated serializer and share its descriptor.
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
 * nextKey is a ByteArray, so data class equality compares it by reference and not by contents.
 */
@KeepGeneratedSerializer
@Serializable(with = PageResponse.KotlinxSerializer::class)
@SerialName("cosmos.base.query.v1beta1.PageResponse")
data class PageResponse(
    @ProtobufIndex(1)
    val nextKey: ByteArray,
    @ProtobufIndex(2)
    val total: ULong,
) {

    object KotlinxSerializer : KSerializer<PageResponse> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PageResponse) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(PageResponseMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        /**
         * Mapper decoders hand over the raw message bytes for PageResponseMapper to parse.
         */
        override fun deserialize(decoder: Decoder): PageResponse {
            if (decoder is ProtobufMapperDecoder) {
                return PageResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
