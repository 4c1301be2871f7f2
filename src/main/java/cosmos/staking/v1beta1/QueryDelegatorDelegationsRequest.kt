/*
 * Defines the request for a delegator's delegations: a delegator address plus paging options, each
 * tagged with its protobuf field number. Its custom serializer picks a route for each encoder.
 * Protobuf mapper encoders and decoders convert the whole message through
 * QueryDelegatorDelegationsRequestMapper. Any other format falls back to the serializer generated
 * by the plugin.
 */
package cosmos.staking.v1beta1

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
@Serializable(with = QueryDelegatorDelegationsRequest.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryDelegatorDelegationsRequest")
public data class QueryDelegatorDelegationsRequest(
    @ProtobufIndex(1)
    public val delegatorAddr: String,
    @ProtobufIndex(2)
    public val pagination: PageRequest,
) {
    // Protobuf encoders and decoders go through the mapper; others use the delegate.
    public object KotlinxSerializer : KSerializer<QueryDelegatorDelegationsRequest> {
        private val delegator: KSerializer<QueryDelegatorDelegationsRequest> =
            generatedSerializer()

        /**
         * Reusing the generated descriptor gives every format the same field names and order,
         * including the protobuf route.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: QueryDelegatorDelegationsRequest) {
            when (encoder) {
                is ProtobufMapperEncoder ->
                    encoder.encodeValue(QueryDelegatorDelegationsRequestMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * The protobuf route reads the whole message as one byte array and lets the mapper parse
         * it, rather than decoding field by field.
         */
        override fun deserialize(decoder: Decoder): QueryDelegatorDelegationsRequest =
            when (decoder) {
                is ProtobufMapperDecoder ->
                    QueryDelegatorDelegationsRequestMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
    }

}
