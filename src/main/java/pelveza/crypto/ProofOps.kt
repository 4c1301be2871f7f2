/*
 * Wraps an ordered list of ProofOp values and serializes it the same two ways as ProofOp: mapper
 * encoders and decoders go through ProofOpsMapper bytes, and other formats use the generated
 * serializer.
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
@Serializable(with = ProofOps.KotlinxSerializer::class)
@SerialName("pelveza.crypto.ProofOps")
data class ProofOps(
    @ProtobufIndex(1) val ops: List<ProofOp>,
) {
    object KotlinxSerializer: KSerializer<ProofOps> {

        /**
         * Must precede descriptor, which reads it while the object initializes.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): ProofOps {
            return when(decoder) {
                is ProtobufMapperDecoder -> ProofOpsMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }

        override fun serialize(encoder: Encoder, value: ProofOps) {
            when(encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(ProofOpsMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }
    }
}
