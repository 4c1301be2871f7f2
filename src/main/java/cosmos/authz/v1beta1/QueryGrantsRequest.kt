/*
 * Models a grants query with granter, grantee and message type URL strings plus a PageRequest as
 * pagination, each numbered for protobuf. Its serializer picks a path on each call. Protobuf
 * mapper encoders and decoders go through QueryGrantsRequestMapper, and other formats go through
 * the plugin-generated serializer retained by @KeepGeneratedSerializer.
 */
package cosmos.authz.v1beta1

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
@Serializable(with = QueryGrantsRequest.KotlinxSerializer::class)
@SerialName("cosmos.authz.v1beta1.QueryGrantsRequest")
data class QueryGrantsRequest(
    @ProtobufIndex(1)
    val granter: String,
    @ProtobufIndex(2)
    val grantee: String,
    @ProtobufIndex(3)
    val msgTypeUrl: String,
    @ProtobufIndex(4)
    val pagination: PageRequest,
) {

    object KotlinxSerializer : KSerializer<QueryGrantsRequest> {

        private val delegator = generatedSerializer()

        /**
         * Taken from the generated serializer so the schema that formats see matches the four
         * declared fields, including the nested pagination.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryGrantsRequest) {

            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryGrantsRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryGrantsRequest {

            if (decoder is ProtobufMapperDecoder) {
                // decodeByteArray pulls the encoded message from the mapper decoder, and the
                // mapper returns the finished request.
                return QueryGrantsRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
