/*
 * Declares the request that carries one proposal id, with a custom kotlinx serializer that picks
 * its path by the kind of encoder or decoder. Protobuf mapper encoders and decoders go through
 * QueryProposalRequestMapper as a byte payload. Any other format falls back to the
 * plugin-generated serializer, which the KeepGeneratedSerializer annotation keeps available.
 */
package cosmos.gov.v1

import kotlin.ULong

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
@Serializable(with = QueryProposalRequest.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.QueryProposalRequest")
public data class QueryProposalRequest(
    /**
     * proposal_id defines the unique id of the proposal.
     */
    @ProtobufIndex(index = 0x01)
    public val proposalId: ULong,
) {
    public object KotlinxSerializer : KSerializer<QueryProposalRequest> {
        /**
         * This is the plugin-generated serializer; reusing its descriptor gives both paths the
         * same schema.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryProposalRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryProposalRequestMapper.serialize(value))
            }
            else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryProposalRequest =
            if (decoder is ProtobufMapperDecoder) {
                // The whole message is read as one byte array and handed to the mapper to parse,
                // which mirrors the encoding branch above.
                QueryProposalRequestMapper.deserialize(decoder.decodeByteArray())
            }
            else {
                delegator.deserialize(decoder)
            }
    }
}
