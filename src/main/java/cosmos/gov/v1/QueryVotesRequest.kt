/*
 * Declares the Kotlin form of a request keyed by a proposalId at protobuf field 1 and a
 * PageRequest at field 2. Its KotlinxSerializer sends ProtobufMapperEncoder and
 * ProtobufMapperDecoder through QueryVotesRequestMapper as one encoded value. Every other format
 * goes to the generated serializer held in delegator.
 */
package cosmos.gov.v1

import cosmos.base.query.v1beta1.PageRequest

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
@Serializable(with = QueryVotesRequest.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.QueryVotesRequest")
public data class QueryVotesRequest(
    @ProtobufIndex(1)
    public val proposalId: ULong,
    @ProtobufIndex(2)
    public val pagination: PageRequest
) {


    public object KotlinxSerializer : KSerializer<QueryVotesRequest> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryVotesRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryVotesRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryVotesRequest {
            if (decoder is ProtobufMapperDecoder) {
                // Reads the message as a byte array and lets QueryVotesRequestMapper rebuild the
                // object from it, mirroring the serialize path.
                return QueryVotesRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
