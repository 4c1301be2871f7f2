/*
 * Holds a proof record made of a total, an index, a leafHash byte array and a list of aunts byte
 * arrays, serialized according to the format. Protobuf mapper encoders and decoders move it as one
 * byte array through ProofMapper. Other formats use the plugin-generated serializer kept in
 * delegator.
 */
package pelveza.crypto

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
 * As a data class, equals and hashCode compare leafHash and the arrays in aunts by reference. Two
 * proofs holding equal bytes in separate arrays are therefore not equal.
 */
@KeepGeneratedSerializer
@Serializable(with = Proof.KotlinxSerializer::class)
@SerialName("pelveza.crypto.Proof")
data class Proof(
    @ProtobufIndex(1)
    val total: Long,
    @ProtobufIndex(2)
    val index: Long,
    @ProtobufIndex(3)
    val leafHash: ByteArray,
    @ProtobufIndex(4)
    val aunts: List<ByteArray>,
) {

    object KotlinxSerializer : KSerializer<Proof> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Proof) {
            // Protobuf mapper encoders get the message bytes from ProofMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ProofMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Proof {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper decoder supplies the whole message as bytes, which ProofMapper turns
                // back into a Proof.
                return ProofMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
