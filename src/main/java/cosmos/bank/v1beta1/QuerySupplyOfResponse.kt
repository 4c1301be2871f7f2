/*
 * Wraps a single Coin amount and routes its encoding by format. Protobuf mapper encoders and
 * decoders go through QuerySupplyOfResponseMapper, which converts the nested Coin with CoinMapper.
 * All other kotlinx formats use the generated serializer kept by @KeepGeneratedSerializer.
 */
package cosmos.bank.v1beta1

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
@Serializable(QuerySupplyOfResponse.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QuerySupplyOfResponse")
data class QuerySupplyOfResponse(
    @ProtobufIndex(1)
    val amount: Coin
) {

    object KotlinxSerializer : KSerializer<QuerySupplyOfResponse> {
        private val delegator = generatedSerializer()
        /**
         * Borrowed from the generated serializer, so the serial name and field layout match
         * whichever path encodes the value.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QuerySupplyOfResponse) {
            // Checked per encoder instance: a plain kotlinx format never reaches the mapper, and
            // the mapper path never runs the generated serializer for the nested Coin.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QuerySupplyOfResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QuerySupplyOfResponse {
            return if (decoder is ProtobufMapperDecoder) {
                QuerySupplyOfResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }
}
