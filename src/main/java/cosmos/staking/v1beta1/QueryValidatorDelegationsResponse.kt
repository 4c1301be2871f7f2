/*
 * Kotlin model of a validator-delegations query response: a list of delegation responses at
 * protobuf field 1 and pagination at field 2. Its nested serializer picks a path by the runtime
 * type of the encoder or decoder. Protobuf mapper encoders and decoders go through
 * QueryValidatorDelegationsResponseMapper. Every other format uses the plugin-generated
 * serializer, which @KeepGeneratedSerializer keeps.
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
@Serializable(with = QueryValidatorDelegationsResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryValidatorDelegationsResponse")
data class QueryValidatorDelegationsResponse(
    @ProtobufIndex(index = 1)
    val delegationResponses: List<DelegationResponse>,
    @ProtobufIndex(index = 2)
    val pagination: PageResponse
) {

    object KotlinxSerializer : KSerializer<QueryValidatorDelegationsResponse> {

        private val delegator = generatedSerializer()
        /**
         * The generated descriptor is reused, so both paths report the same structure.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryValidatorDelegationsResponse) {
            // The mapper produces the whole message in one value, so the protobuf path skips
            // field-by-field encoding.
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(QueryValidatorDelegationsResponseMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * The protobuf path reads the message as one byte array and parses it through the mapper,
         * mirroring serialize.
         */
        override fun deserialize(decoder: Decoder): QueryValidatorDelegationsResponse = when (decoder) {
            is ProtobufMapperDecoder -> QueryValidatorDelegationsResponseMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }
    }

}
