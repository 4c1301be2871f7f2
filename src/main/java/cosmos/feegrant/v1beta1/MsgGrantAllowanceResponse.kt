/*
 * Gives the empty grant-allowance response a kotlinx serializer that picks its path from the
 * encoder or decoder it receives. A ProtobufMapperEncoder or ProtobufMapperDecoder gets bytes
 * handled by MsgGrantAllowanceResponseMapper. Any other format falls back to the plugin-generated
 * serializer, which KeepGeneratedSerializer keeps available.
 */
package cosmos.feegrant.v1beta1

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
 * MsgGrantAllowanceResponse defines the Msg/GrantAllowanceResponse response type.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgGrantAllowanceResponse.KotlinxSerializer::class)
@SerialName("cosmos.feegrant.v1beta1.MsgGrantAllowanceResponse")
public class MsgGrantAllowanceResponse {

  public object KotlinxSerializer : KSerializer<MsgGrantAllowanceResponse> {
    private val delegator: KSerializer<MsgGrantAllowanceResponse> =
        generatedSerializer()

    /**
     * Reusing the generated descriptor keeps the schema the same whichever branch serialize or
     * deserialize takes.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: MsgGrantAllowanceResponse) {
      when (encoder) {
        is ProtobufMapperEncoder -> encoder.encodeValue(MsgGrantAllowanceResponseMapper.serialize(value))
        else -> delegator.serialize(encoder, value)
      }
    }

    /**
     * The mapper branch reads the whole message as one byte array, mirroring the single
     * encodeValue call in serialize.
     */
    override fun deserialize(decoder: Decoder): MsgGrantAllowanceResponse = when (decoder) {
      is ProtobufMapperDecoder ->
          MsgGrantAllowanceResponseMapper.deserialize(decoder.decodeByteArray())
      else -> delegator.deserialize(decoder)
    }
  }
}
