/*
 * Bundles the transactions of one block with its id, the block itself and paging data as a single
 * response message. Its serializer checks the encoder or decoder type. Mapper-based protobuf
 * formats go through GetBlockWithTxsResponseMapper as one value. Every other format uses the
 * generated serializer, which handles the nested Tx, BlockID, Block and PageResponse values with
 * their own serializers.
 */
package cosmos.tx.v1beta1

import cosmos.base.query.v1beta1.PageResponse
import pelveza.types.Block
import pelveza.types.BlockID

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

/**
 * txs may be empty. blockId, block and pagination are non-null types with no defaults, so every
 * construction must supply them.
 */
@KeepGeneratedSerializer
@Serializable(with = GetBlockWithTxsResponse.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.GetBlockWithTxsResponse")
data class GetBlockWithTxsResponse(
    @ProtobufIndex(1)
    val txs: List<Tx>,
    @ProtobufIndex(2)
    val blockId: BlockID,
    @ProtobufIndex(3)
    val block: Block,
    @ProtobufIndex(4)
    val pagination: PageResponse,
) {

    object KotlinxSerializer : KSerializer<GetBlockWithTxsResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetBlockWithTxsResponse) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GetBlockWithTxsResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GetBlockWithTxsResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper receives the complete message bytes and returns the finished
                // response.
                return GetBlockWithTxsResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
