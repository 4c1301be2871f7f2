/*
 * Declares the empty response to the SetSendEnabled message and chooses how kotlinx serialization
 * handles it based on the target format. Protobuf mapper encoders and decoders go through
 * MsgSetSendEnabledResponseMapper as raw bytes, while every other format uses the plugin-generated
 * serializer.
 */
package cosmos.bank.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * MsgSetSendEnabledResponse defines the Msg/SetSendEnabled response type.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgSetSendEnabledResponse.KotlinxSerializer::class)
@SerialName(value = "cosmos.bank.v1beta1.MsgSetSendEnabledResponse")
public class MsgSetSendEnabledResponse {
  public object KotlinxSerializer : KSerializer<MsgSetSendEnabledResponse> {
    private val delegator: KSerializer<MsgSetSendEnabledResponse> =
        generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: MsgSetSendEnabledResponse) {
      // The mapper's serialize result is handed to encodeValue as one value rather than being
      // written field by field.
      when(encoder) {
        is ProtobufMapperEncoder -> encoder.encodeValue(MsgSetSendEnabledResponseMapper.serialize(value))
        else -> delegator.serialize(encoder, value)
      }
    }

    /**
     * This mirrors serialize: a mapper decoder supplies the whole message as a byte array for the
     * mapper to parse.
     */
    override fun deserialize(decoder: Decoder): MsgSetSendEnabledResponse = when(decoder) {
      is ProtobufMapperDecoder -> MsgSetSendEnabledResponseMapper.deserialize(decoder.decodeByteArray())
      else -> delegator.deserialize(decoder)
    }
  }
}
