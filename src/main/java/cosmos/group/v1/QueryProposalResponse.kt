/*
 * Defines the Kotlin response that holds one Proposal, plus a kotlinx serializer that chooses its
 * route by the encoder or decoder it is given. With protobuf mapper encoders and decoders, the
 * whole message travels as bytes produced and parsed by QueryProposalResponseMapper. With any
 * other format, the generated serializer handles the fields.
 */
package cosmos.group.v1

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
@Serializable(QueryProposalResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryProposalResponse")
data class QueryProposalResponse (
    @ProtobufIndex(1)
    val proposal: Proposal,
){

    object KotlinxSerializer : KSerializer<QueryProposalResponse> {
        /**
         * KeepGeneratedSerializer keeps this generated serializer, and it also supplies the
         * descriptor for both paths.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryProposalResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue( QueryProposalResponseMapper.serialize(value) )
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryProposalResponse {
            if (decoder is ProtobufMapperDecoder) {
                // Reads the entire message as one byte array before parsing it.
                return QueryProposalResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
