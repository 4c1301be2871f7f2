/*
 * Data class mirroring the protobuf DelayedVestingAccount's sibling message
 * ContinuousVestingAccount, holding a nested base vesting account and a start time. Its custom
 * serializer checks the encoder or decoder type. Protobuf mapper encoders and decoders go through
 * ContinuousVestingAccountMapper, and every other format uses the plugin-generated serializer.
 */
package cosmos.vesting.v1beta1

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

@KeepGeneratedSerializer
@Serializable(with = ContinuousVestingAccount.KotlinxSerializer::class)
@SerialName("cosmos.vesting.v1beta1.ContinuousVestingAccount")
data class ContinuousVestingAccount(
  @ProtobufIndex(index=1)
  val baseVestingAccount: BaseVestingAccount,
  @ProtobufIndex(index=2)
  val startTime: Long
) {


  object KotlinxSerializer : KSerializer<ContinuousVestingAccount> {

    /**
     * Generated serializer used for non-protobuf formats; its descriptor is reused so both paths
     * describe the same shape.
     */
    private val delegator: KSerializer<ContinuousVestingAccount> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: ContinuousVestingAccount) {
      // Mapper encoders take the mapper's output as one value; the return stops the delegator from
      // also writing fields.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(ContinuousVestingAccountMapper.serialize(value))
        return
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): ContinuousVestingAccount {
      // The mapper decoder hands over the whole message as bytes, which the mapper parses and
      // converts.
      if (decoder is ProtobufMapperDecoder) {
        return ContinuousVestingAccountMapper.deserialize(decoder.decodeByteArray())
      }

      return delegator.deserialize(decoder)
    }
  }
}
