/*
 * Pairs a UInt count of extra bits stored with the elems byte array, and routes serialization.
 * Protobuf mapper encoders and decoders go through CompactBitArrayMapper. Other formats use the
 * generated serializer for both fields.
 */
package cosmos.crypto.multisig.v1beta1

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
 * elems is a ByteArray inside a data class, so equals and hashCode compare it by reference. Two
 * instances with equal bytes in separate arrays are therefore not equal.
 */
@KeepGeneratedSerializer
@Serializable(with = CompactBitArray.KotlinxSerializer::class)
@SerialName("cosmos.crypto.multisig.v1beta1.CompactBitArray")
data class CompactBitArray(
    @ProtobufIndex(1)
    val extraBitsStored: UInt,
    @ProtobufIndex(2)
    val elems: ByteArray,
) {

    object KotlinxSerializer : KSerializer<CompactBitArray> {

        /**
         * Generated serializer kept for the non-mapper path; it also supplies the descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: CompactBitArray) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(CompactBitArrayMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): CompactBitArray {
            if (decoder is ProtobufMapperDecoder) {
                // CompactBitArrayMapper receives what decodeByteArray returns and builds both
                // fields from it.
                return CompactBitArrayMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
