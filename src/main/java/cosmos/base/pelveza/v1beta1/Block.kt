/*
 * Holds a block as a header, its transaction data, evidence and the last commit, and routes
 * serialization by format. Mapper encoders and decoders exchange the whole message through
 * BlockMapper. Other formats use the plugin-generated serializer, whose descriptor this object
 * shares.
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
import pelveza.types.Commit
import pelveza.types.Data
import pelveza.types.EvidenceList

/**
 * header is this package's Header, while Data, EvidenceList and Commit come from pelveza.types.
 */
@KeepGeneratedSerializer
@Serializable(with = Block.KotlinxSerializer::class)
@SerialName("cosmos.base.pelveza.v1beta1.Block")
data class Block(
    @ProtobufIndex(1)
    val header: Header,
    @ProtobufIndex(2)
    val data: Data,
    @ProtobufIndex(3)
    val evidence: EvidenceList,
    @ProtobufIndex(4)
    val lastCommit: Commit,
) {

    object KotlinxSerializer : KSerializer<Block> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Block) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(BlockMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        /**
         * Mapper decoders supply the message bytes, and BlockMapper parses them.
         */
        override fun deserialize(decoder: Decoder): Block {
            if (decoder is ProtobufMapperDecoder) {
                return BlockMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
