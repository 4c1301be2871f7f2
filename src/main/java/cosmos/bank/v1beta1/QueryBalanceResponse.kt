/*
 * Holds the single Coin balance returned by a balance query and picks its encoding path by encoder
 * type. Protobuf mapper encoders and decoders go through QueryBalanceResponseMapper as raw
 * protobuf bytes. Every other format falls back to the plugin-generated serializer that
 * @KeepGeneratedSerializer keeps available.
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
@Serializable(with = QueryBalanceResponse.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QueryBalanceResponse")
data class QueryBalanceResponse(
    @ProtobufIndex(index = 1)
    val balance: Coin,
) {


    object KotlinxSerializer : KSerializer<QueryBalanceResponse> {
        /**
         * Its descriptor is reused below, so the fallback path and the reported shape stay the
         * same.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): QueryBalanceResponse {
            if (decoder is ProtobufMapperDecoder) {
                // A mapper decoder yields the whole message as one byte array, which the mapper
                // parses instead of decoding field by field.
                return QueryBalanceResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: QueryBalanceResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // The value is first turned into protobuf bytes, then written as one value,
                // matching the byte-array read in deserialize.
                return encoder.encodeValue(QueryBalanceResponseMapper.serialize(value))
            }

            return delegator.serialize(encoder, value)
        }
    }

}
