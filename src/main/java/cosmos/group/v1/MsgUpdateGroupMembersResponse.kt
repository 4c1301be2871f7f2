/*
 * Serializes the empty update-members response with kotlinx.serialization and picks the route at
 * run time. Protobuf mapper encoders and decoders go through MsgUpdateGroupMembersResponseMapper.
 * Any other encoder or decoder falls back to the plugin-generated serializer.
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
 * MsgUpdateGroupMembersResponse is the Msg/UpdateGroupMembers response type.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgUpdateGroupMembersResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgUpdateGroupMembersResponse")
public class MsgUpdateGroupMembersResponse public constructor() {

  public object KotlinxSerializer : KSerializer<MsgUpdateGroupMembersResponse> {
    private val delegator = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: MsgUpdateGroupMembersResponse): Unit {
      if (encoder is ProtobufMapperEncoder) {
        // The mapper's output is written as a single value, not field by field.
        encoder.encodeValue(MsgUpdateGroupMembersResponseMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): MsgUpdateGroupMembersResponse {
      return if (decoder is ProtobufMapperDecoder) {
        // The whole message arrives as one byte array, which the mapper then parses.
        MsgUpdateGroupMembersResponseMapper.deserialize(decoder.decodeByteArray())
      } else {
        delegator.deserialize(decoder)
      }
    }
  }
}
