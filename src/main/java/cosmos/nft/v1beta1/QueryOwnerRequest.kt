/*
 * Holds the owner query request, which pairs a class id with an NFT id, together with a kotlinx
 * serializer that picks a path by format. A ProtobufMapperEncoder or ProtobufMapperDecoder is
 * handled as raw protobuf bytes through QueryOwnerRequestMapper. Every other format falls back to
 * the plugin-generated serializer, which KeepGeneratedSerializer keeps reachable.
 */
package cosmos.nft.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = QueryOwnerRequest.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.QueryOwnerRequest")
data class QueryOwnerRequest(
        @ProtobufIndex(1)
        val classId: String,

        @ProtobufIndex(2)
        val id: String
) {

    object KotlinxSerializer : KSerializer<QueryOwnerRequest> {

        /**
         * The generated serializer stays available even though the class names a custom
         * serializer, and that is what lets non-protobuf formats reuse it.
         */
        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryOwnerRequest) {
            // Returning right away keeps the generated serializer from also writing the same
            // value.
            if ( encoder is ProtobufMapperEncoder ) {
                    encoder.encodeValue(QueryOwnerRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryOwnerRequest {
            if ( decoder is ProtobufMapperDecoder ) {
                // The protobuf path expects the whole message as one byte array, which the mapper
                // then parses.
                return QueryOwnerRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
