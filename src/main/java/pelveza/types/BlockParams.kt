/*
 * Holds the block limits maxBytes and maxGas as signed Long values. KotlinxSerializer routes
 * protobuf mapper encoders and decoders through BlockParamsMapper as one byte array. Every other
 * format goes through the generated serializer held in delegator.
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
@Serializable(with = BlockParams.KotlinxSerializer::class)
@SerialName("pelveza.types.BlockParams")
data class BlockParams(
    @ProtobufIndex(1)
    val maxBytes: Long,
    @ProtobufIndex(2)
    val maxGas: Long,
) {

    object KotlinxSerializer : KSerializer<BlockParams> {

        private val delegator = generatedSerializer()

        /**
         * The descriptor comes from the generated serializer, so both branches present maxBytes at
         * index 1 and maxGas at index 2.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: BlockParams) {
            // Protobuf mapper encoders get the message bytes from BlockParamsMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(BlockParamsMapper.serialize(value))
                // The return keeps the generated serializer from also writing the two fields for
                // this value.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): BlockParams {
            if (decoder is ProtobufMapperDecoder) {
                return BlockParamsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
