/*
 * Defines the response listing a delegator's delegation responses along with paging information,
 * each tagged with its protobuf field number. Serialization branches on the encoder. Protobuf
 * mapper encoders and decoders convert the whole message through
 * QueryDelegatorDelegationsResponseMapper. All other formats use the serializer generated by the
 * plugin.
 */
package cosmos.staking.v1beta1

import cosmos.base.query.v1beta1.PageResponse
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
@Serializable(with = QueryDelegatorDelegationsResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryDelegatorDelegationsResponse")
public data class QueryDelegatorDelegationsResponse(
    @ProtobufIndex(1)
    public val delegationResponses: List<DelegationResponse>,
    @ProtobufIndex(2)
    public val pagination: PageResponse,
) {
    // Protobuf encoders and decoders go through the mapper; others use the delegate.
    public object KotlinxSerializer : KSerializer<QueryDelegatorDelegationsResponse> {
        private val delegator: KSerializer<QueryDelegatorDelegationsResponse> =
            generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: QueryDelegatorDelegationsResponse) {
            // On the protobuf route, the mapper's result reaches encodeValue in one call. The list
            // and the pagination are not encoded field by field by this serializer.
            when (encoder) {
                is ProtobufMapperEncoder ->
                    encoder.encodeValue(QueryDelegatorDelegationsResponseMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * Decoding mirrors serialize: the protobuf route takes the raw message bytes from
         * decodeByteArray and leaves parsing to the mapper.
         */
        override fun deserialize(decoder: Decoder): QueryDelegatorDelegationsResponse =
            when (decoder) {
                is ProtobufMapperDecoder ->
                    QueryDelegatorDelegationsResponseMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
    }

}
