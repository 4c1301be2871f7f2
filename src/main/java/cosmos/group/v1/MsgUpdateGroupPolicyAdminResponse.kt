/*
 * Declares the empty response to UpdateGroupPolicyAdmin, with a custom serializer that picks its
 * encoding from the encoder or decoder it is handed. With the library's protobuf mapper encoder or
 * decoder, the value goes through MsgUpdateGroupPolicyAdminResponseMapper as a message or a byte
 * array. Any other format falls back to the generated kotlinx serializer.
 */
package cosmos.group.v1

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
 *  MsgUpdateGroupPolicyAdminResponse is the Msg/UpdateGroupPolicyAdmin
 *  response type.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgUpdateGroupPolicyAdminResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgUpdateGroupPolicyAdminResponse")
public class MsgUpdateGroupPolicyAdminResponse {
  public companion object

  public object KotlinxSerializer : KSerializer<MsgUpdateGroupPolicyAdminResponse> {
    private val delegator = generatedSerializer()

    /**
     * The descriptor is shared with the generated serializer, so both paths report the same
     * schema.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: MsgUpdateGroupPolicyAdminResponse): Unit {
      // This check must run before delegating, or protobuf output would be written field by field
      // rather than as one message.
      if (encoder is ProtobufMapperEncoder) {
        val message = MsgUpdateGroupPolicyAdminResponseMapper.serialize(value)
        encoder.encodeValue(message)
        return
      }
      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): MsgUpdateGroupPolicyAdminResponse {
      if (decoder is ProtobufMapperDecoder) {
        // The mapper decoder supplies raw bytes, which the mapper's deserialize turns into the
        // response.
        return MsgUpdateGroupPolicyAdminResponseMapper.deserialize(decoder.decodeByteArray())
      }
      return delegator.deserialize(decoder)
    }
  }
}
