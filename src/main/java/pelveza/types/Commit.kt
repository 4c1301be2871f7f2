/*
 * Defines a commit record of height, round, block ID and signatures that serializes two ways. Its
 * custom serializer checks the encoder or decoder type: protobuf mapper codecs go through
 * CommitMapper as protobuf bytes, while any other format falls back to the generated kotlinx
 * serializer.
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
@Serializable(with = Commit.KotlinxSerializer::class)
@SerialName("pelveza.types.Commit")
data class Commit(
    @ProtobufIndex(1)
    val height: Long,
    @ProtobufIndex(2)
    val round: Int,
    @ProtobufIndex(3)
    val blockId: BlockID,
    @ProtobufIndex(4)
    val signatures: List<CommitSig>,
) {

    object KotlinxSerializer: KSerializer<Commit> {
        /**
         * The generated serializer still exists because of KeepGeneratedSerializer; it supplies
         * the descriptor and handles every non-protobuf encoder and decoder.
         */
        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Commit) = when (encoder) {
            is ProtobufMapperEncoder -> encoder.encodeValue(CommitMapper.serialize(value))
            else -> delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Commit = when (decoder) {
            is ProtobufMapperDecoder -> CommitMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }
    }

}
