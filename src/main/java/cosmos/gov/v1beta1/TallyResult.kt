/*
 * Makes TallyResult serializable in two ways, chosen at run time; it holds four String fields,
 * yes, abstain, no and noWithVeto, at indexes 1 to 4. A protobuf mapper encoder or decoder has
 * TallyResultMapper handle the whole value as one encoded unit. Every other format, JSON among
 * them, uses the generated serializer, and this object reuses that serializer's descriptor.
 */
package cosmos.gov.v1beta1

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
@Serializable(with = TallyResult.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.TallyResult")
data class TallyResult(
    @ProtobufIndex(1)
    val yes: String,
    @ProtobufIndex(2)
    val abstain: String,
    @ProtobufIndex(3)
    val no: String,
    @ProtobufIndex(4)
    val noWithVeto: String,
) {

    object KotlinxSerializer : KSerializer<TallyResult> {

        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor keeps serial names and element order the same as the
         * generated serializer's.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TallyResult) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(TallyResultMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): TallyResult {
            if (decoder is ProtobufMapperDecoder) {
                // The decoder hands over one byte array, and TallyResultMapper.deserialize builds
                // the result from it. No structure is opened on this path.
                return TallyResultMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
