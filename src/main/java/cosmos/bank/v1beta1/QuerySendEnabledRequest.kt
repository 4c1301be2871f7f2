/*
 * Defines the send-enabled query request, holding a list of denoms and a page request, plus a
 * serializer that chooses a path by format. When the encoder or decoder is a protobuf mapper one,
 * the whole value goes through QuerySendEnabledRequestMapper. Every other format uses the
 * plugin-generated serializer.
 */
package cosmos.bank.v1beta1

import cosmos.base.query.v1beta1.PageRequest
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@ExperimentalSerializationApi
@KeepGeneratedSerializer
@Serializable(QuerySendEnabledRequest.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QuerySendEnabledRequest")
data class QuerySendEnabledRequest(
    @ProtobufIndex(1) val denoms: List<String>,
    @ProtobufIndex(99) val pagination: PageRequest,
) {
    /**
     * Delegating to generatedSerializer() supplies the descriptor, and only serialize and
     * deserialize are overridden.
     */
    object KotlinxSerializer : KSerializer<QuerySendEnabledRequest> by generatedSerializer() {

        override fun serialize(encoder: Encoder, value: QuerySendEnabledRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QuerySendEnabledRequestMapper.serialize(value))
                // Returning here stops the generated serializer from writing the fields a second
                // time.
                return
            }

            generatedSerializer().serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QuerySendEnabledRequest {
            // The message is read as one byte array and decoded by the mapper rather than field by
            // field.
            if (decoder is ProtobufMapperDecoder) {
                return QuerySendEnabledRequestMapper.deserialize(decoder.decodeByteArray())
            }

            // Formats other than the protobuf mapper, such as JSON, decode through the generated
            // field-by-field serializer.
            return generatedSerializer().deserialize(decoder)
        }
    }
}
