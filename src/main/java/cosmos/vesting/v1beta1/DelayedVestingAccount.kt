/*
 * Data class for the protobuf DelayedVestingAccount, which wraps only a base vesting account. Its
 * KotlinxSerializer picks a path from the encoder or decoder type. Protobuf mapper encoders and
 * decoders route through DelayedVestingAccountMapper, and any other format falls back to the
 * plugin-generated serializer.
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

/**
 * Keeps the generated serializer available to generatedSerializer() despite the custom serializer
 * named below.
 */
@KeepGeneratedSerializer
@Serializable(with = DelayedVestingAccount.KotlinxSerializer::class)
@SerialName("cosmos.vesting.v1beta1.DelayedVestingAccount")
data class DelayedVestingAccount(
  @ProtobufIndex(index=1)
  val baseVestingAccount: BaseVestingAccount
) {


  object KotlinxSerializer : KSerializer<DelayedVestingAccount> {

    /**
     * Plugin-generated serializer for all non-mapper formats, whose descriptor is shared.
     */
    private val delegator: KSerializer<DelayedVestingAccount> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: DelayedVestingAccount) {
      // Mapper encoders receive the mapper result as a single value; returning early avoids a
      // second field-wise write.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(DelayedVestingAccountMapper.serialize(value))
        return
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): DelayedVestingAccount {
      if (decoder is ProtobufMapperDecoder) {
        // Mapper decoders expose the raw message bytes for the mapper to parse.
        return DelayedVestingAccountMapper.deserialize(decoder.decodeByteArray())
      }

      return delegator.deserialize(decoder)
    }
  }
}
