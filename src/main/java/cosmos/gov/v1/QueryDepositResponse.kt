/*
 * Holds the result of a query for one deposit and chooses how it is serialized. KotlinxSerializer
 * checks the encoder or decoder type. The protobuf mapper path passes the whole message as bytes
 * to QueryDepositResponseMapper, and every other format goes to the plugin-generated serializer.
 */
package cosmos.gov.v1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = QueryDepositResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.QueryDepositResponse")
data class QueryDepositResponse(@ProtobufIndex(1) val deposit: Deposit) {
    companion object
    object KotlinxSerializer : KSerializer<QueryDepositResponse> {
        private val delegator = generatedSerializer()

        /**
         * Both paths report the generated descriptor, so every format sees the same field layout
         * whichever path runs.
         */
        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryDepositResponse) {
            if (encoder is ProtobufMapperEncoder) {
                val array = QueryDepositResponseMapper.serialize(value)
                encoder.encodeValue(array)
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDepositResponse {
            if (decoder is ProtobufMapperDecoder) {
                val array = decoder.decodeByteArray()
                return QueryDepositResponseMapper.deserialize(array)
            }
            return delegator.deserialize(decoder)
        }
    }
}
