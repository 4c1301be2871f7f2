/*
 * Wraps the metadata field of a bank denom metadata query response in a serializable Kotlin data
 * class, with a serializer that picks one of two paths. When the encoder or decoder is a protobuf
 * mapper one, the whole message goes through QueryDenomMetadataResponseMapper as bytes. Every
 * other format falls back to the plugin-generated serializer, which @KeepGeneratedSerializer keeps
 * available.
 */
package cosmos.bank.v1beta1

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
@Serializable(QueryDenomMetadataResponse.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QueryDenomMetadataResponse")
data class QueryDenomMetadataResponse(@ProtobufIndex(index = 1) val metadata: Metadata) {
    companion object

    object KotlinxSerializer : KSerializer<QueryDenomMetadataResponse> {
        private val delegator: KSerializer<QueryDenomMetadataResponse> = generatedSerializer()

        /**
         * Reusing the generated descriptor keeps the same serial name and field layout whichever
         * path runs.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        // Protobuf mapper encoders take the encoded message bytes directly
        override fun serialize(encoder: Encoder, value: QueryDenomMetadataResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryDenomMetadataResponseMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDenomMetadataResponse {
            // On this path the decoder yields the whole message as one byte array, and the mapper
            // parses it, so no per-field decoding happens here.
            if (decoder is ProtobufMapperDecoder) {
                return QueryDenomMetadataResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
