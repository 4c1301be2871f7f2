/*
 * Defines the Kotlin request that carries a proposal ID, plus a kotlinx serializer that picks its
 * path by the format in use. Protobuf mapper encoders and decoders get the message as protobuf
 * bytes through QueryProposalRequestMapper. Every other format falls back to the generated
 * serializer.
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
@Serializable(QueryProposalRequest.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryProposalRequest")
data class QueryProposalRequest (
    @ProtobufIndex(1)
    val proposalId: ULong,
){

    object KotlinxSerializer : KSerializer<QueryProposalRequest> {
        /**
         * KeepGeneratedSerializer keeps the plugin-generated serializer, so it can still be
         * reached from inside this custom one.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryProposalRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue( QueryProposalRequestMapper.serialize(value) )
                // Returning here stops the generated path from also writing the value.
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryProposalRequest {
            if (decoder is ProtobufMapperDecoder) {
                return QueryProposalRequestMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
