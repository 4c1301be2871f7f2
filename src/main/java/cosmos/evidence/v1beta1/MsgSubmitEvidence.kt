/*
 * Kotlin model of the MsgSubmitEvidence message: the submitter string at field 1 and the evidence
 * itself, packed as an Any, at field 2. Serialization follows the same split as the other messages
 * here. Protobuf mapper encoders and decoders are handed to MsgSubmitEvidenceMapper, which decodes
 * from one byte array, and all other formats use the generated serializer.
 */
package cosmos.evidence.v1beta1

import google.protobuf.Any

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
@Serializable(with = MsgSubmitEvidence.KotlinxSerializer::class)
@SerialName("cosmos.evidence.v1beta1.MsgSubmitEvidence")
data class MsgSubmitEvidence(
    @ProtobufIndex(1)
    val submitter: String,
    @ProtobufIndex(2)
    val evidence: Any,
) {

    object KotlinxSerializer : KSerializer<MsgSubmitEvidence> {

        private val delegator = generatedSerializer()

        /**
         * Borrowing the generated descriptor gives both paths the same serial name and field
         * layout.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgSubmitEvidence) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(
                    MsgSubmitEvidenceMapper.serialize(value),
                )

                return
            }

            // Reached only for encoders other than ProtobufMapperEncoder, such as a JSON encoder.
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgSubmitEvidence {
            if (decoder is ProtobufMapperDecoder) {
                return MsgSubmitEvidenceMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
