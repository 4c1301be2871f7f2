/*
 * Declares the response that wraps one governance Proposal, with a kotlinx serializer that picks
 * its path by the kind of encoder or decoder. Protobuf mapper encoders receive the value already
 * serialized by QueryProposalResponseMapper, and protobuf mapper decoders supply raw bytes for it
 * to parse. Other formats use the generated serializer, so a JSON encoder, for example, sees the
 * plain data class fields.
 */
package cosmos.gov.v1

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
@SerialName("cosmos.gov.v1.QueryProposalResponse")
public data class QueryProposalResponse(
    /**
     * proposal is the requested governance proposal.
     */
    @ProtobufIndex(index = 0x01)
    public val proposal: Proposal,
) {
    public object KotlinxSerializer : KSerializer<QueryProposalResponse> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryProposalResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // The nested proposal is converted inside the mapper, so the encoder receives one
                // value for the whole response.
                encoder.encodeValue(QueryProposalResponseMapper.serialize(value))
            }
            else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryProposalResponse =
            if (decoder is ProtobufMapperDecoder) {
                QueryProposalResponseMapper.deserialize(decoder.decodeByteArray())
            }
            else {
                delegator.deserialize(decoder)
            }
    }
}
