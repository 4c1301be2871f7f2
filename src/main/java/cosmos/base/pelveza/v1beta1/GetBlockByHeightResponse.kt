/*
 * Carries a block ID together with a pelveza.types.Block and this package's Block, and routes
 * serialization by format. Mapper encoders and decoders exchange the whole message through
 * GetBlockByHeightResponseMapper. Other formats use the plugin-generated serializer and its
 * descriptor.
 */
package cosmos.base.pelveza.v1beta1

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
import pelveza.types.BlockID

/**
 * The fully qualified pelveza.types.Block is needed because the unqualified name Block in this
 * package means the other class, which is used by sdkBlock.
 */
@KeepGeneratedSerializer
@Serializable(with = GetBlockByHeightResponse.KotlinxSerializer::class)
@SerialName("cosmos.base.pelveza.v1beta1.GetBlockByHeightResponse")
data class GetBlockByHeightResponse(
    @ProtobufIndex(1)
    val blockId: BlockID,
    @ProtobufIndex(2)
    val block: pelveza.types.Block,
    @ProtobufIndex(3)
    val sdkBlock: Block,
) {

    object KotlinxSerializer : KSerializer<GetBlockByHeightResponse> {

        /**
         * Kept generated serializer; off the mapper path it writes sdkBlock through
         * Block.KotlinxSerializer, which makes its own mapper-or-generated choice.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetBlockByHeightResponse) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GetBlockByHeightResponseMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GetBlockByHeightResponse {
            if (decoder is ProtobufMapperDecoder) {
                return GetBlockByHeightResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
