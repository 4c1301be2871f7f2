/*
 * Defines a BlockID as a hash byte array plus a PartSetHeader, with a serializer that sends
 * protobuf mapper streams through BlockIDMapper as a single byte value. Every other format goes
 * through the plugin-generated serializer kept by @KeepGeneratedSerializer.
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
@Serializable(with = BlockID.KotlinxSerializer::class)
@SerialName("pelveza.types.BlockID")
data class BlockID(
    @ProtobufIndex(1)
    val hash: ByteArray,
    @ProtobufIndex(2)
    val partSetHeader: PartSetHeader
) {


    object KotlinxSerializer: KSerializer<BlockID> {

        /**
         * With a shared descriptor, both paths describe the same two fields, hash and
         * partSetHeader.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: BlockID) {
            when(encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(
                    BlockIDMapper.serialize(value)
                )
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): BlockID {
            // Decoding branches on the same stream type as serialize, because a
            // ProtobufMapperDecoder yields bytes that BlockIDMapper turns back into a BlockID.
            return when(decoder) {
                is ProtobufMapperDecoder ->
                    BlockIDMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }

    }

}
