/*
 * Declares the part-set header, holding a total and a hash as protobuf fields 1 and 2, with a
 * kotlinx serializer that chooses its path by encoder type. With the protobuf mapper's own encoder
 * or decoder, the value travels as bytes through PartSetHeaderMapper. Any other format uses the
 * plugin-generated serializer.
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

@Suppress("EXPERIMENTAL_API_USAGE", "EXPERIMENTAL_UNSIGNED_LITERALS")
@KeepGeneratedSerializer
@Serializable(with = PartSetHeader.KotlinxSerializer::class)
@SerialName("pelveza.types.PartSetHeader")
data class PartSetHeader(
  @ProtobufIndex(1) val total: UInt,
  @ProtobufIndex(2) val hash: ByteArray
) {
    object KotlinxSerializer : KSerializer<PartSetHeader> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PartSetHeader) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(PartSetHeaderMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PartSetHeader {
            return if (decoder is ProtobufMapperDecoder) {
                // This matches serialize: the mapper decoder supplies the raw message bytes, which
                // PartSetHeaderMapper parses.
                PartSetHeaderMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
