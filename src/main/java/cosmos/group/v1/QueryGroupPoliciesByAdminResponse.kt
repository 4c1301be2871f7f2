/*
 * Declares the Kotlin response for group policies by admin, which holds a list of GroupPolicyInfo
 * and a page response under protobuf field numbers 1 and 2. Serialization branches on the encoder
 * or decoder. Protobuf mapper ones exchange bytes through QueryGroupPoliciesByAdminResponseMapper,
 * and every other format goes to the kotlinx-generated serializer.
 */
package cosmos.group.v1

import cosmos.base.query.v1beta1.PageResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@kotlinx.serialization.Serializable(with = QueryGroupPoliciesByAdminResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupPoliciesByAdminResponse")
data class QueryGroupPoliciesByAdminResponse(
    @ProtobufIndex(1)
    val groupPolicies: List<GroupPolicyInfo>,
    @ProtobufIndex(2)
    val pagination: PageResponse,
) {
    object KotlinxSerializer : KSerializer<QueryGroupPoliciesByAdminResponse> {
        private val delegator = generatedSerializer()

        /**
         * Reuses the generated descriptor, so both serialization paths describe the same two
         * fields.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryGroupPoliciesByAdminResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryGroupPoliciesByAdminResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryGroupPoliciesByAdminResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as one byte array, which the mapper parses and
                // converts back into this data class.
                return QueryGroupPoliciesByAdminResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
