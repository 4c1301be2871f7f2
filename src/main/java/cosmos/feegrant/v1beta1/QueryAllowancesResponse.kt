/*
 * Declares the Kotlin form of a fee-grant allowances query response, plus a serializer that
 * chooses its encoding path at runtime. If the encoder or decoder is the protobuf mapper variant,
 * the value goes through QueryAllowancesResponseMapper, and decoding reads a byte array. Otherwise
 * the kotlinx-generated serializer, kept by @KeepGeneratedSerializer, does the work.
 */
package cosmos.feegrant.v1beta1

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
@Serializable(with = QueryAllowancesResponse.KotlinxSerializer::class)
@SerialName("cosmos.feegrant.v1beta1.QueryAllowancesResponse")
public data class QueryAllowancesResponse(
    @field:ProtobufIndex(1)
    public val allowances: List<Grant>,

    @field:ProtobufIndex(2)
    public val pagination: PageResponse,
) {


    public object KotlinxSerializer : KSerializer<QueryAllowancesResponse> {

        /**
         * The generated serializer serves as the fallback and supplies the descriptor, so both
         * paths report the same shape.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: QueryAllowancesResponse) {
            (encoder as? ProtobufMapperEncoder)?.run {
                encodeValue(QueryAllowancesResponseMapper.serialize(value))
                // Returning here skips the generated fallback below; without it the value would be
                // written a second time.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryAllowancesResponse {
            (decoder as? ProtobufMapperDecoder)?.run {
                return QueryAllowancesResponseMapper.deserialize(decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
