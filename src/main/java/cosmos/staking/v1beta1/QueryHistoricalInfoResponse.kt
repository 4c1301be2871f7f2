/*
 * Declares the response holding one HistoricalInfo record, with a kotlinx serializer that chooses
 * its route by the runtime type of the encoder or decoder. Protobuf-mapper streams receive or
 * supply the whole message through QueryHistoricalInfoResponseMapper. Every other encoder or
 * decoder is served by the generated serializer, whose descriptor this object exposes unchanged.
 */
package cosmos.staking.v1beta1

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
@Serializable(with = QueryHistoricalInfoResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryHistoricalInfoResponse")
data class QueryHistoricalInfoResponse(

    @ProtobufIndex(1) val hist: HistoricalInfo,

) {

    @OptIn(ExperimentalSerializationApi::class)
    object KotlinxSerializer : KSerializer<QueryHistoricalInfoResponse> {

        /**
         * KeepGeneratedSerializer keeps the plugin serializer reachable here, and calling it
         * rather than this object avoids recursion on the fallback path.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryHistoricalInfoResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryHistoricalInfoResponseMapper.serialize(value))
                // Returning here keeps the generated serializer from writing the fields a second
                // time.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryHistoricalInfoResponse {
            if (decoder is ProtobufMapperDecoder) {
                return QueryHistoricalInfoResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }
}
