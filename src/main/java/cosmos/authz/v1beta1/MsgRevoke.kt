/*
 * Defines the revoke message, which carries a granter, a grantee and a message type URL. Its
 * kotlinx serializer sends protobuf mapper encoders and decoders through MsgRevokeMapper and all
 * other formats through the generated serializer. The fields are tagged with ProtobufIndex 1, 2
 * and 3 in declaration order.
 */
package cosmos.authz.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = MsgRevoke.KotlinxSerializer::class)
@SerialName(value = "cosmos.authz.v1beta1.MsgRevoke")
public data class MsgRevoke(
  @ProtobufIndex(index = 1)
  public val granter: String,
  @ProtobufIndex(index = 2)
  public val grantee: String,
  @ProtobufIndex(index = 3)
  public val msgTypeUrl: String,
) {

  public object KotlinxSerializer : KSerializer<MsgRevoke> {
    /**
     * KeepGeneratedSerializer keeps this generated serializer available. For non-protobuf formats
     * it writes the three properties under their Kotlin names.
     */
    private val delegator: KSerializer<MsgRevoke> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: MsgRevoke) {
      // The early return stops the generated serializer from encoding the same value again after
      // the mapper has produced it.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(MsgRevokeMapper.serialize(value))
        return
      }
      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): MsgRevoke {
      // The mapper parses the single byte array into a MsgRevoke carrying all three strings.
      if (decoder is ProtobufMapperDecoder) {
        return MsgRevokeMapper.deserialize(decoder.decodeByteArray())
      }
      return delegator.deserialize(decoder)
    }
  }
}
