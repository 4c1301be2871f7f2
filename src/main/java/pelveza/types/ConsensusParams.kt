/*
 * Holds the four parameter groups of consensus (block, evidence, validator, version) under
 * protobuf field indexes 1 to 4. Serialization has two paths. With a ProtobufMapperEncoder or
 * ProtobufMapperDecoder, the whole value goes through ConsensusParamsMapper as one encoded value.
 * With any other format, the plugin-generated serializer handles it field by field.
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
@Serializable(ConsensusParams.KotlinxSerializer::class)
@SerialName("pelveza.types.ConsensusParams")
data class ConsensusParams(
    @ProtobufIndex(1) val block: BlockParams,
    @ProtobufIndex(2) val evidence: EvidenceParams,
    @ProtobufIndex(3) val validator: ValidatorParams,
    @ProtobufIndex(4) val version: VersionParams
) {


    object KotlinxSerializer : KSerializer<ConsensusParams> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ConsensusParams) {
            // The mapper's serialize output is written as a single value, so the protobuf format
            // never walks the nested fields one by one.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ConsensusParamsMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ConsensusParams {
            // Reads the bytes written by serialize above and parses them back. The two branches
            // must stay symmetric, or a round trip through the mapper format breaks.
            return if (decoder is ProtobufMapperDecoder) {
                ConsensusParamsMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
