/*
 * Holds the result of an all-balances query, which is a list of coins plus paging data, and
 * chooses how it is encoded. Its custom serializer sends protobuf mapper encoders and decoders
 * through QueryAllBalancesResponseMapper. Every other format falls back to the plugin-generated
 * serializer that KeepGeneratedSerializer keeps available.
 */
package cosmos.bank.v1beta1

import cosmos.base.query.v1beta1.PageResponse
import cosmos.base.v1beta1.Coin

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
@Serializable(with = QueryAllBalancesResponse.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QueryAllBalancesResponse")
data class QueryAllBalancesResponse(
    @ProtobufIndex(1)
    val balances: List<Coin>,
    @ProtobufIndex(2)
    val pagination: PageResponse
) {

    object KotlinxSerializer : KSerializer<QueryAllBalancesResponse> {
        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor means both encoding paths describe the same structure
         * to kotlinx.serialization.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryAllBalancesResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // The mapper turns the whole value into its protobuf form, which is written as one
                // value instead of field by field.
                encoder.encodeValue(QueryAllBalancesResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryAllBalancesResponse {
            return if (decoder is ProtobufMapperDecoder) {
                // Reads the message as a single byte array and lets the mapper rebuild the data
                // class from it.
                QueryAllBalancesResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
