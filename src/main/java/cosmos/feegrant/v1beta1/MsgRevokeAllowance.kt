package cosmos.feegrant.v1beta1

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
 * MsgRevokeAllowance removes any existing Allowance from Granter to Grantee.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgRevokeAllowance.KotlinxSerializer::class)
@SerialName("cosmos.feegrant.v1beta1.MsgRevokeAllowance")
public data class MsgRevokeAllowance(
  /**
   * granter is the address of the user granting an allowance of their funds.
   */
  @ProtobufIndex(1)
  val granter: String,
  /**
   * grantee is the address of the user being granted an allowance of another user's funds.
   */
  @ProtobufIndex(2)
  val grantee: String,
) {

  public object KotlinxSerializer : KSerializer<MsgRevokeAllowance> {
    private val delegator: KSerializer<MsgRevokeAllowance> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: MsgRevokeAllowance) {
      when (encoder) {
        is ProtobufMapperEncoder -> encoder.encodeValue(MsgRevokeAllowanceMapper.serialize(value))
        else -> delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): MsgRevokeAllowance = when (decoder) {
      is ProtobufMapperDecoder -> MsgRevokeAllowanceMapper.deserialize(decoder.decodeByteArray())
      else -> delegator.deserialize(decoder)
    }
  }
}
