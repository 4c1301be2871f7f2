/*
 * Wraps a list of ProofOp in a serializable data class whose custom serializer picks a path by the
 * encoder or decoder it gets. Protobuf-mapper encoders and decoders go through ProofOpsMapper, and
 * every other format goes through the generated serializer kept by KeepGeneratedSerializer.
 */
package cosmos.base.pelveza.v1beta1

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
@SerialName("cosmos.base.pelveza.v1beta1.ProofOps")
public data class ProofOps(
    @ProtobufIndex(1)
    public val ops: List<ProofOp>,
) {
    /**
     * The delegator is the generated serializer, and its descriptor is reused so that both paths
     * report the same structure.
     */
    public object KotlinxSerializer: KSerializer<ProofOps> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: ProofOps) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ProofOpsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ProofOps {
            // On the protobuf path the whole message is read as one byte array, and ProofOpsMapper
            // rebuilds the object from it.
            if (decoder is ProtobufMapperDecoder) return ProofOpsMapper.deserialize(decoder.decodeByteArray())

            return delegator.deserialize(decoder)
        }
    }

}
