/*
 * Holds the request for a block at a given height, together with paging settings. Its serializer
 * picks one of two paths. Protobuf mapper encoders and decoders get raw bytes produced by
 * GetBlockWithTxsRequestMapper. Every other kotlinx format uses the plugin-generated serializer.
 */
package cosmos.tx.v1beta1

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

@KeepGeneratedSerializer
@Serializable(with = GetBlockWithTxsRequest.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.GetBlockWithTxsRequest")
public data class GetBlockWithTxsRequest(
        @ProtobufIndex(1) val height: Long,
        @ProtobufIndex(2) val pagination: PageRequest,
) {
    public object KotlinxSerializer : KSerializer<GetBlockWithTxsRequest> {
        /**
         * KeepGeneratedSerializer keeps generatedSerializer() available even though a custom
         * serializer is declared. It supplies both the descriptor and the fallback path.
         */
        private val delegator: KSerializer<GetBlockWithTxsRequest> = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetBlockWithTxsRequest) {
            // With a ProtobufMapperEncoder, the whole message is written as one encoded value from
            // the mapper, not as separate fields.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GetBlockWithTxsRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): GetBlockWithTxsRequest {
            // This mirrors serialize: it reads one byte array and parses it through the mapper.
            // Both sides must therefore pick the same branch for a round trip to work.
            return if (decoder is ProtobufMapperDecoder) {
                GetBlockWithTxsRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
