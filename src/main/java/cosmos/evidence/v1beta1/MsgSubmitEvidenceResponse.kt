/*
 * Holds the hash returned after evidence is submitted, stored as protobuf field 4. A custom
 * serializer picks the encoding path at runtime. Protobuf mapper encoders and decoders go through
 * MsgSubmitEvidenceResponseMapper. Every other format uses the plugin-generated field-by-field
 * serializer.
 */
package cosmos.evidence.v1beta1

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
 * MsgSubmitEvidenceResponse defines the Msg/SubmitEvidence response type.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgSubmitEvidenceResponse.KotlinxSerializer::class)
@SerialName("cosmos.evidence.v1beta1.MsgSubmitEvidenceResponse")
public data class MsgSubmitEvidenceResponse(
  @ProtobufIndex(4)
  val hash: ByteArray,
) {

  /**
   * Wraps the generated serializer and takes its descriptor, so both paths describe the same
   * shape.
   */
  public object KotlinxSerializer : KSerializer<MsgSubmitEvidenceResponse> {
    private val delegator = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: MsgSubmitEvidenceResponse) {
      // A mapper encoder gets the whole message as one value produced by the mapper, not field by
      // field.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(MsgSubmitEvidenceResponseMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): MsgSubmitEvidenceResponse {
      // Reads the message as one byte array and lets the mapper parse it, matching how serialize
      // writes it.
      return if (decoder is ProtobufMapperDecoder) {
        MsgSubmitEvidenceResponseMapper.deserialize(decoder.decodeByteArray())
      } else {
        delegator.deserialize(decoder)
      }
    }
  }
}
