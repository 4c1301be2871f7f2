/*
 * Holds the owner query response, which is a single owner string, and serializes it with kotlinx
 * serialization along one of two paths. When the encoder or decoder is the protobuf mapper kind,
 * the value is converted to or from protobuf bytes through QueryOwnerResponseMapper. Any other
 * format is passed to the generated serializer, which also supplies the descriptor.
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
@Serializable(with = QueryOwnerResponse.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.QueryOwnerResponse")
data class QueryOwnerResponse(
        @ProtobufIndex(1)
        val owner: String
) {

    object KotlinxSerializer : KSerializer<QueryOwnerResponse> {

        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryOwnerResponse) {
            // Only the protobuf mapper encoder takes this branch, and the return keeps the
            // generated serializer from running as well.
            if ( encoder is ProtobufMapperEncoder ) {
                    encoder.encodeValue(QueryOwnerResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryOwnerResponse {
            if ( decoder is ProtobufMapperDecoder ) {
                // The decoder must supply the complete message as a single byte array for the
                // mapper to parse.
                return QueryOwnerResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
