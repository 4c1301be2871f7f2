/*
 * Carries one required PageRequest and picks its encoding per encoder or decoder. Protobuf mapper
 * types hand the message to QueryTotalSupplyRequestMapper as a single unit, while other kotlinx
 * formats fall back to the plugin-generated serializer that KotlinxSerializer wraps.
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

/**
 * pagination is non-null here, so every request must be built with a PageRequest.
 */
@KeepGeneratedSerializer
@Serializable(QueryTotalSupplyRequest.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QueryTotalSupplyRequest")
data class QueryTotalSupplyRequest(
    @ProtobufIndex(1)
    val pagination: PageRequest
) {

    object KotlinxSerializer : KSerializer<QueryTotalSupplyRequest> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryTotalSupplyRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryTotalSupplyRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryTotalSupplyRequest {
            return if (decoder is ProtobufMapperDecoder) {
                // The full message arrives as one byte array that the mapper parses, so on this
                // path the pagination field is never decoded by the generated serializer.
                QueryTotalSupplyRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }
}
