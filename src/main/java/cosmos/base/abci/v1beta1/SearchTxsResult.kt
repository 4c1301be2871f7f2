/*
 * Holds one page of transaction search results: a total count, the count on this page, the page
 * number, the page total, the limit and the TxResponse list. Mapper encoders and decoders exchange
 * the whole message through SearchTxsResultMapper, and every other format uses the
 * plugin-generated serializer, whose descriptor this object also reports.
 */
package cosmos.base.abci.v1beta1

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
@Serializable(with = SearchTxsResult.KotlinxSerializer::class)
@SerialName("cosmos.base.abci.v1beta1.SearchTxsResult")
data class SearchTxsResult(
    @ProtobufIndex(1)
    val totalCount: ULong,
    @ProtobufIndex(2)
    val count: ULong,
    @ProtobufIndex(3)
    val pageNumber: ULong,
    @ProtobufIndex(4)
    val pageTotal: ULong,
    @ProtobufIndex(5)
    val limit: ULong,
    @ProtobufIndex(6)
    val txs: List<TxResponse>,
) {

    object KotlinxSerializer : KSerializer<SearchTxsResult> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SearchTxsResult) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SearchTxsResultMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        /**
         * Off the mapper path the generated serializer decodes txs, and each element then goes
         * through TxResponse.KotlinxSerializer, which picks its own mapper or generated branch.
         */
        override fun deserialize(decoder: Decoder): SearchTxsResult {
            if (decoder is ProtobufMapperDecoder) {
                return SearchTxsResultMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
