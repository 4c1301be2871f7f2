/*
 * Models a value operation as a key plus a Proof. It is serialized the same way as PublicKey:
 * protobuf mapper encoders and decoders go through ValueOpMapper, and any other format goes
 * through the kept plugin-generated serializer.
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
 * In a data class, equals and hashCode compare a ByteArray by identity, not content. Two ValueOps
 * built from equal but separate key arrays are therefore unequal.
 */
@KeepGeneratedSerializer
@Serializable(ValueOp.KotlinxSerializer::class)
@SerialName("pelveza.crypto.ValueOp")
data class ValueOp(
    @ProtobufIndex(1)
    val key: ByteArray,
    @ProtobufIndex(2)
    val proof: Proof,
) {

    object KotlinxSerializer : KSerializer<ValueOp> {
        
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValueOp) {
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(ValueOpMapper.serialize(value))
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ValueOp {
            // The decoder yields the encoded message as raw bytes, and ValueOpMapper turns them
            // into a ValueOp in one call.
            if (decoder is ProtobufMapperDecoder) {
                return ValueOpMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
