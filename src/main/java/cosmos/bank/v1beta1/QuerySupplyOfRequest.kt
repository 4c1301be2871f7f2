/*
 * Carries one denom string and picks its wire form on each call. A protobuf mapper encoder or
 * decoder gets the message through QuerySupplyOfRequestMapper and the protobuf message class.
 * Every other kotlinx format uses the plugin-generated serializer, which the custom serializer
 * wraps so that both paths share one descriptor.
 */
package cosmos.bank.v1beta1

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
@Serializable(QuerySupplyOfRequest.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QuerySupplyOfRequest")
data class QuerySupplyOfRequest(
    @ProtobufIndex(1)
    val denom: String
) {

    object KotlinxSerializer : KSerializer<QuerySupplyOfRequest> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QuerySupplyOfRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QuerySupplyOfRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QuerySupplyOfRequest {
            // The whole message is read as one byte array and parsed by the mapper; the delegator
            // sees none of it.
            return if (decoder is ProtobufMapperDecoder) {
                QuerySupplyOfRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }
}
