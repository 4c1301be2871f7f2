/*
 * Holds the request for listing module accounts, which has no fields. Its serializer still routes
 * by format. ProtobufMapperEncoder and ProtobufMapperDecoder exchange the value as bytes through
 * QueryModuleAccountsRequestMapper. Other formats use the generated serializer kept by
 * @KeepGeneratedSerializer.
 */
package cosmos.auth.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(QueryModuleAccountsRequest.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.QueryModuleAccountsRequest")
class QueryModuleAccountsRequest {

    companion object

    object KotlinxSerializer : KSerializer<QueryModuleAccountsRequest> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): QueryModuleAccountsRequest {
            if (decoder is ProtobufMapperDecoder) {
                // Even with no fields, the protobuf path still reads a byte array and passes it to
                // the mapper; an empty message encodes as zero bytes.
                return QueryModuleAccountsRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: QueryModuleAccountsRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryModuleAccountsRequestMapper.serialize(value))
                // The early return keeps the generated serializer from writing the empty structure
                // after the mapper's output.
                return
            }

            delegator.serialize(encoder, value)
        }
    }

}
