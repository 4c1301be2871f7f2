/*
 * Defines the response model, one Coin balance at protobuf field 1, along with a serializer that
 * chooses its path by format. Protobuf mapper encoders and decoders go through
 * QuerySpendableBalanceByDenomResponseMapper as raw message bytes. Every other format uses the
 * plugin-generated serializer. The descriptor always comes from that generated serializer, so both
 * paths describe the same single field.
 */
package cosmos.bank.v1beta1

import cosmos.base.v1beta1.Coin

import kotlinx.serialization.ExperimentalSerializationApi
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
@Serializable(with = QuerySpendableBalanceByDenomResponse.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QuerySpendableBalanceByDenomResponse")
data class QuerySpendableBalanceByDenomResponse(
    @ProtobufIndex(1) val balance: Coin,
) {

    object KotlinxSerializer : KSerializer<QuerySpendableBalanceByDenomResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        // Protobuf mapper encoders carry the raw message bytes; any other format goes through the delegator.
        @OptIn(ExperimentalSerializationApi::class)
        override fun serialize(encoder: Encoder, value: QuerySpendableBalanceByDenomResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QuerySpendableBalanceByDenomResponseMapper.serialize(value))
            }
            else {
                delegator.serialize(encoder, value)
            }
        }

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): QuerySpendableBalanceByDenomResponse =
            if (decoder is ProtobufMapperDecoder) {
                // Reads the full message as one byte array and hands it to the mapper, matching
                // the single encodeValue call in serialize.
                QuerySpendableBalanceByDenomResponseMapper.deserialize(decoder.decodeByteArray())
            }
            else {
                delegator.deserialize(decoder)
            }

    }

}
