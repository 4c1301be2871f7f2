/*
 * Holds a denom-owners query request, made of a denom string and a PageRequest, as a serializable
 * data class. Its KotlinxSerializer sends protobuf mapper encoders and decoders through
 * QueryDenomOwnersRequestMapper, which handles the whole message as bytes, and sends every other
 * format to the generated serializer. Both properties are non-nullable, so a request can't be
 * built without a PageRequest.
 */
package cosmos.bank.v1beta1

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
@Serializable(QueryDenomOwnersRequest.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QueryDenomOwnersRequest")
data class QueryDenomOwnersRequest(
    @ProtobufIndex(index = 1) val denom: String,
    @ProtobufIndex(index = 2) val pagination: PageRequest
) {
    companion object

    object KotlinxSerializer : KSerializer<QueryDenomOwnersRequest> {
        private val delegator: KSerializer<QueryDenomOwnersRequest> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        // Protobuf mapper encoders take the encoded message bytes directly
        override fun serialize(encoder: Encoder, value: QueryDenomOwnersRequest) {
            // The encoder type is checked first, so the mapper path returns early and the
            // generated serializer runs only for other encoders.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryDenomOwnersRequestMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDenomOwnersRequest {
            if (decoder is ProtobufMapperDecoder) {
                // The full message arrives as one byte array, and the mapper turns it back into
                // denom and pagination.
                return QueryDenomOwnersRequestMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
