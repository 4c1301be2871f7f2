/*
 * Holds the implementation message names listed for an interface and lets kotlinx.serialization
 * encode them in two ways. KotlinxSerializer checks the type of the encoder or decoder.
 * ProtobufMapperEncoder and ProtobufMapperDecoder are routed through
 * ListImplementationsResponseMapper, and any other format falls back to the generated serializer.
 */
package cosmos.base.reflection.v1beta1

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
 * KeepGeneratedSerializer keeps the generated serializer reachable through generatedSerializer(),
 * which KotlinxSerializer wraps as its fallback.
 */
@KeepGeneratedSerializer
@Serializable(with = ListImplementationsResponse.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v1beta1.ListImplementationsResponse")
public data class ListImplementationsResponse(
        @ProtobufIndex(1)
        public val implementationMessageNames: List<String>
) {
    internal object KotlinxSerializer : KSerializer<ListImplementationsResponse> {
        private val delegator: KSerializer<ListImplementationsResponse> =
                generatedSerializer()

        /**
         * Reusing the generated descriptor gives both paths the same serial name and field layout.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ListImplementationsResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ListImplementationsResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ListImplementationsResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper path reads the whole message as one byte array and hands it to the
                // mapper instead of decoding it field by field.
                return ListImplementationsResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
