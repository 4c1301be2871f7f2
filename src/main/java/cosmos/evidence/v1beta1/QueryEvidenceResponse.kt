/*
 * Defines the Kotlin form of the evidence query response, which holds one protobuf Any. Its
 * serializer picks a path on each call: protobuf mapper encoders and decoders go through
 * QueryEvidenceResponseMapper, and all other formats use the plugin-generated serializer.
 */
package cosmos.evidence.v1beta1

import google.protobuf.Any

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
@Serializable(with = QueryEvidenceResponse.KotlinxSerializer::class)
@SerialName("cosmos.evidence.v1beta1.QueryEvidenceResponse")
data class QueryEvidenceResponse(

    @ProtobufIndex(1)
    val evidence: Any

) {


    object KotlinxSerializer : KSerializer<QueryEvidenceResponse> {

        private val delegator: KSerializer<QueryEvidenceResponse> = generatedSerializer()
        /**
         * Reusing the generated descriptor means both paths report the same shape.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryEvidenceResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // The early return stops the generated serializer from also writing the value.
                encoder.encodeValue(QueryEvidenceResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryEvidenceResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as one byte array, which the mapper parses.
                return QueryEvidenceResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
