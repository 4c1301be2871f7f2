/*
 * Defines a Block of header, data, evidence and lastCommit, numbered by ProtobufIndex, with a
 * custom serializer that branches on the kind of encoder or decoder. Protobuf mapper streams carry
 * the whole block through BlockMapper as one byte value, while every other format falls back to
 * the plugin-generated serializer.
 */
package pelveza.types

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
@Serializable(with = Block.KotlinxSerializer::class)
@SerialName("pelveza.types.Block")
data class Block(
    @ProtobufIndex(1)
    val header: Header,
    @ProtobufIndex(2)
    val data: Data,
    @ProtobufIndex(3)
    val evidence: EvidenceList,
    @ProtobufIndex(4)
    val lastCommit: Commit
) {


    object KotlinxSerializer: KSerializer<Block> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Block) {
            // Only the encoder type picks the path, never the value, so deserialize has to branch
            // the same way to read back what was written here.
            when(encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(
                    BlockMapper.serialize(value)
                )
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * This mirrors serialize. A ProtobufMapperDecoder supplies raw bytes for BlockMapper.
         */
        override fun deserialize(decoder: Decoder): Block {
            return when(decoder) {
                is ProtobufMapperDecoder ->
                    BlockMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }

    }

}
