/*
 * Declares the Kotlin request for group policies by admin, which holds an admin string and a page
 * request under protobuf field numbers 1 and 2 set by ProtobufIndex. Its custom serializer picks a
 * path by the type of encoder or decoder. Protobuf mapper encoders and decoders exchange raw bytes
 * through QueryGroupPoliciesByAdminRequestMapper, and any other format falls back to the
 * kotlinx-generated serializer.
 */
package cosmos.group.v1

import cosmos.base.query.v1beta1.PageRequest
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
@kotlinx.serialization.Serializable(with = QueryGroupPoliciesByAdminRequest.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupPoliciesByAdminRequest")
data class QueryGroupPoliciesByAdminRequest(
    @ProtobufIndex(1)
    val admin: String,
    @ProtobufIndex(2)
    val pagination: PageRequest,
) {
    object KotlinxSerializer : KSerializer<QueryGroupPoliciesByAdminRequest> {
        /**
         * KeepGeneratedSerializer keeps this generated serializer, so this custom serializer can
         * still delegate to the plugin-generated one for non-protobuf formats and share its
         * descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryGroupPoliciesByAdminRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryGroupPoliciesByAdminRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryGroupPoliciesByAdminRequest {
            if (decoder is ProtobufMapperDecoder) {
                return QueryGroupPoliciesByAdminRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
