/*
 * Wraps the single policy-info result of a query and picks its serialization path by format.
 * Protobuf mapper encoders and decoders exchange the message as bytes through
 * QueryGroupPolicyInfoResponseMapper, and other kotlinx formats use the plugin-generated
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

/**
 * info has no default, so on the generated path any input that lacks it is rejected with a
 * MissingFieldException.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryGroupPolicyInfoResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupPolicyInfoResponse")
data class QueryGroupPolicyInfoResponse(
    @ProtobufIndex(1)
    val info: GroupPolicyInfo,
) {

    object KotlinxSerializer : KSerializer<QueryGroupPolicyInfoResponse> {

        /**
         * generatedSerializer() returns the plugin serializer that KeepGeneratedSerializer
         * retains; the custom serializer hands off to it for non-protobuf formats.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryGroupPolicyInfoResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryGroupPolicyInfoResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryGroupPolicyInfoResponse {
            if (decoder is ProtobufMapperDecoder) {
                return QueryGroupPolicyInfoResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
