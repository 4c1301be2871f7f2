/*
 * Gives TallyParams, three ByteArray fields at indexes 1 to 3, a kotlinx serializer that chooses
 * its path from the format in use. A ProtobufMapperEncoder or ProtobufMapperDecoder is served
 * whole by TallyParamsMapper. Every other format falls through to the plugin-generated serializer,
 * which also supplies the descriptor.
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
@Serializable(with = TallyParams.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.TallyParams")
data class TallyParams(
    @ProtobufIndex(1)
    val quorum: ByteArray,
    @ProtobufIndex(2)
    val threshold: ByteArray,
    @ProtobufIndex(3)
    val vetoThreshold: ByteArray,
) {

    object KotlinxSerializer : KSerializer<TallyParams> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TallyParams) {
            // This check runs before any field is written, so mapper formats never see
            // field-by-field output. The return stops the generated serializer from writing the
            // value a second time.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(TallyParamsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): TallyParams {
            if (decoder is ProtobufMapperDecoder) {
                return TallyParamsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
