/*
 * Declares the Kotlin software-upgrade request, which holds the authority string at protobuf field
 * 1 and the Plan at field 2, along with its kotlinx serializer. When the encoder or decoder is a
 * protobuf-mapper type, the serializer hands the work to MsgSoftwareUpgradeMapper. Every other
 * format uses the generated serializer, which is retained by @KeepGeneratedSerializer.
 */
package cosmos.upgrade.v1beta1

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
 * MsgSoftwareUpgrade is the Msg/SoftwareUpgrade request type.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgSoftwareUpgrade.KotlinxSerializer::class)
@SerialName("cosmos.upgrade.v1beta1.MsgSoftwareUpgrade")
public data class MsgSoftwareUpgrade(
  /**
   * authority is the address that controls the module.
   */
  @ProtobufIndex(1)
  public val authority: String,
  /**
   * plan is the upgrade plan.
   */
  @ProtobufIndex(2)
  public val plan: Plan,
) {

  public companion object;
  public object KotlinxSerializer : KSerializer<MsgSoftwareUpgrade> {

      /**
       * The generated serializer also supplies the descriptor, so both paths describe the same
       * fields.
       */
      private val delegator = generatedSerializer()
      override val descriptor: SerialDescriptor = delegator.descriptor

      override fun serialize(encoder: Encoder, value: MsgSoftwareUpgrade) {
          // On the mapper branch, MsgSoftwareUpgradeMapper.serialize converts the whole message,
          // including the nested Plan, before encodeValue writes it.
          when (encoder) {
              is ProtobufMapperEncoder -> encoder.encodeValue(MsgSoftwareUpgradeMapper.serialize(value))
              else -> delegator.serialize(encoder, value)
          }
      }

      /**
       * On the mapper branch, decodeByteArray reads the raw bytes and
       * MsgSoftwareUpgradeMapper.deserialize rebuilds the message from them, while any other
       * decoder uses the generated serializer.
       */
      override fun deserialize(decoder: Decoder): MsgSoftwareUpgrade =
          when (decoder) {
              is ProtobufMapperDecoder -> MsgSoftwareUpgradeMapper.deserialize(decoder.decodeByteArray())
              else -> delegator.deserialize(decoder)
          }
  }
}
