/*
 * Holds the single proposal returned by a governance proposal query and picks how it is
 * serialized. With the protobuf mapper encoder or decoder, the value travels as raw protobuf bytes
 * through QueryProposalResponseMapper. Any other format falls back to the plugin-generated
 * serializer kept by KeepGeneratedSerializer.
 */
package cosmos.gov.v1beta1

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
@Serializable(with = QueryProposalResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.QueryProposalResponse")
data class QueryProposalResponse(
    @ProtobufIndex(index = 1)
    val proposal: Proposal
) {
    object KotlinxSerializer : KSerializer<QueryProposalResponse> {
        /**
         * The generated serializer also supplies the descriptor, so both paths present the same
         * shape to formats.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryProposalResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryProposalResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryProposalResponse {
            // Mirrors serialize: bytes written by the mapper path are read back whole and parsed
            // by the same mapper.
            return if (decoder is ProtobufMapperDecoder) {
                QueryProposalResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
