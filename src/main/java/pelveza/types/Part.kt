/*
 * Part holds one indexed chunk of bytes together with a crypto Proof, as protobuf fields 1 to 3.
 * The serializer lets protobuf mapper encoders and decoders write and read the message bytes
 * produced by PartMapper. It delegates all other formats to the generated serializer.
 */
package pelveza.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import pelveza.crypto.Proof

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * index is a UInt, so it spans 0 to 4294967295 and cannot be negative on the Kotlin side; bytes
 * takes part in equals by identity, like any Kotlin array.
 */
@KeepGeneratedSerializer
@Serializable(with = Part.KotlinxSerializer::class)
@SerialName("pelveza.types.Part")
data class Part(
    @ProtobufIndex(1)
    val index: UInt,
    @ProtobufIndex(2)
    val bytes: ByteArray,
    @ProtobufIndex(3)
    val proof: Proof,
) {

    object KotlinxSerializer : KSerializer<Part> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Part) {
            // Protobuf mapper encoders get the message bytes from PartMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(PartMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Part {
            if (decoder is ProtobufMapperDecoder) {
                return PartMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
