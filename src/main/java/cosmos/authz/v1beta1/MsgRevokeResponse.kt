/*
 * Defines a field-less response type. Its kotlinx serializer checks the encoder or decoder on each
 * call and uses MsgRevokeResponseMapper for the protobuf mapper. For any other format it delegates
 * to the plugin-generated serializer.
 */
package cosmos.authz.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = MsgRevokeResponse.KotlinxSerializer::class)
@SerialName(value = "cosmos.authz.v1beta1.MsgRevokeResponse")
public class MsgRevokeResponse {

  public object KotlinxSerializer : KSerializer<MsgRevokeResponse> {
    /**
     * The generated serializer stays callable only because of KeepGeneratedSerializer. It covers
     * every format except the protobuf mapper.
     */
    private val delegator: KSerializer<MsgRevokeResponse> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: MsgRevokeResponse) {
      // The return right after encodeValue matters, because without it the delegator would also
      // write the value.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(MsgRevokeResponseMapper.serialize(value))
        return
      }
      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): MsgRevokeResponse {
      // Protobuf input arrives as one byte array, and the mapper parses it into a fresh instance.
      if (decoder is ProtobufMapperDecoder) {
        return MsgRevokeResponseMapper.deserialize(decoder.decodeByteArray())
      }
      return delegator.deserialize(decoder)
    }
  }
}
