/*
 * Supplies the empty revoke-allowance response with a kotlinx serializer that switches on the
 * concrete encoder or decoder. ProtobufMapperEncoder and ProtobufMapperDecoder go through
 * MsgRevokeAllowanceResponseMapper as raw bytes. Every other format is handled by the generated
 * serializer, which KeepGeneratedSerializer retains.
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
 * MsgRevokeAllowanceResponse defines the Msg/RevokeAllowanceResponse response type.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgRevokeAllowanceResponse.KotlinxSerializer::class)
@SerialName("cosmos.feegrant.v1beta1.MsgRevokeAllowanceResponse")
public class MsgRevokeAllowanceResponse {

  public object KotlinxSerializer : KSerializer<MsgRevokeAllowanceResponse> {
    /**
     * The generated serializer is kept as a delegate so that non-protobuf formats still work once
     * the custom serializer replaces the default.
     */
    private val delegator: KSerializer<MsgRevokeAllowanceResponse> =
        generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: MsgRevokeAllowanceResponse) {
      when (encoder) {
        is ProtobufMapperEncoder -> encoder.encodeValue(MsgRevokeAllowanceResponseMapper.serialize(value))
        else -> delegator.serialize(encoder, value)
      }
    }

    /**
     * The mapper branch takes the entire message as one byte array, matching the single
     * encodeValue call in serialize.
     */
    override fun deserialize(decoder: Decoder): MsgRevokeAllowanceResponse = when (decoder) {
      is ProtobufMapperDecoder ->
          MsgRevokeAllowanceResponseMapper.deserialize(decoder.decodeByteArray())
      else -> delegator.deserialize(decoder)
    }
  }
}
