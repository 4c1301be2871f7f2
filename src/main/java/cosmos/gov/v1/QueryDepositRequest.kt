/*
 * Models a query for a single deposit, identified by proposal id and depositor. Its custom
 * serializer routes protobuf mapper encoders and decoders through the byte form produced by
 * QueryDepositRequestMapper. Every other format is left to the generated kotlinx serializer.
 */
package cosmos.gov.v1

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
@Serializable(with = QueryDepositRequest.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.QueryDepositRequest")
data class QueryDepositRequest(
    @ProtobufIndex(1)
    val proposalId: ULong,
    @ProtobufIndex(2)
    val depositor: String,
) {

    // Goes through the protobuf mapper for protobuf encoders/decoders, otherwise uses the delegate
    object KotlinxSerializer : KSerializer<QueryDepositRequest> {
        /**
         * This is the plugin-generated serializer, kept available by KeepGeneratedSerializer. Its
         * descriptor is reused so that both paths report the same shape.
         */
        private val delegator: KSerializer<QueryDepositRequest> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryDepositRequest) {
            // A protobuf mapper encoder receives the whole message, already serialized by the
            // mapper, as a single value. The early return keeps the delegate from writing the
            // fields a second time.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryDepositRequestMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDepositRequest {
            // This is the mirror of serialize: the decoder hands over raw bytes and the mapper
            // parses them, so both directions must take the same branch.
            if (decoder is ProtobufMapperDecoder) {
                return QueryDepositRequestMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
