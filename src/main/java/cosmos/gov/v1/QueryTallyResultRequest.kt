/*
 * Holds the proposal id for a tally query and chooses its encoding by format. A protobuf-mapper
 * encoder or decoder sends the whole message through QueryTallyResultRequestMapper as bytes. Any
 * other format uses the kotlinx-generated serializer, which also supplies the descriptor for both
 * paths.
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

/**
 * QueryTallyResultRequest is the request type for the Query/Tally RPC method
 */
@KeepGeneratedSerializer
@Serializable(with = QueryTallyResultRequest.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.QueryTallyResultRequest")
data class QueryTallyResultRequest(
    /** proposal_id defines the unique id of the proposal. */
    @ProtobufIndex(1)
    val proposalId: ULong,
) {


    object KotlinxSerializer : KSerializer<QueryTallyResultRequest> {

        private val delegator: KSerializer<QueryTallyResultRequest> =
            generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): QueryTallyResultRequest {
            // A mapper decoder reads the message as one byte array and hands it to the mapper, so
            // no field-by-field decoding takes place.
            if (decoder is ProtobufMapperDecoder) {
                return QueryTallyResultRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: QueryTallyResultRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryTallyResultRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }
    }
}
