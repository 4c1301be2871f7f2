/*
 * Carries one proof operation, a type string with key and data bytes, and serializes it two ways:
 * protobuf mapper encoders and decoders get bytes built or parsed by ProofOpMapper, and every
 * other format uses the plugin-generated serializer that KeepGeneratedSerializer keeps available.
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

@KeepGeneratedSerializer
@Serializable(with = ProofOp.KotlinxSerializer::class)
@SerialName("pelveza.crypto.ProofOp")
data class ProofOp(
    @ProtobufIndex(1) val type: String,
    @ProtobufIndex(2) val key: ByteArray,
    @ProtobufIndex(3) val data: ByteArray,
) {
    object KotlinxSerializer: KSerializer<ProofOp> {

        /**
         * Declared before descriptor, which reads it while the object initializes its properties
         * in declaration order.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): ProofOp {
            // A mapper decoder yields the raw message bytes, which are handed whole to
            // ProofOpMapper.
            return when(decoder) {
                is ProtobufMapperDecoder -> ProofOpMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }

        override fun serialize(encoder: Encoder, value: ProofOp) {
            // Writes the mapper's output as a single encoded value.
            when(encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(ProofOpMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }
    }
}
