/*
 * Holds a list of evidence entries carried in protobuf field 1. Its serializer hands the whole
 * value to EvidenceListMapper as protobuf bytes when the format is the protobuf mapper, and uses
 * the generated serializer for every other format.
 */
package pelveza.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@kotlinx.serialization.Serializable(with = EvidenceList.KotlinxSerializer::class)
@kotlinx.serialization.SerialName("pelveza.types.EvidenceList")
public data class EvidenceList(
    @ProtobufIndex(1)
    public val evidence: List<Evidence>,
) {

    public object KotlinxSerializer : KSerializer<EvidenceList> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EvidenceList) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(EvidenceListMapper.serialize(value))
                return
            }
            
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): EvidenceList {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as raw protobuf bytes, which the mapper parses and
                // converts in one step.
                return EvidenceListMapper.deserialize(decoder.decodeByteArray())
            }
            
            return delegator.deserialize(decoder)
        }

    }

}
