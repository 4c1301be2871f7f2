/*
 * Defines the Kotlin form of a redelegation entry response, which pairs a RedelegationEntry with a
 * balance string. Its kotlinx serializer chooses a path by the kind of encoder or decoder it is
 * given. Protobuf mapper encoders and decoders turn the value into bytes, or read it back, through
 * RedelegationEntryResponseMapper. Every other format falls back to the generated serializer that
 * KeepGeneratedSerializer keeps.
 */
package cosmos.staking.v1beta1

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
@Serializable(with = RedelegationEntryResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.RedelegationEntryResponse")
public data class RedelegationEntryResponse(
  @ProtobufIndex(1)
  public val redelegationEntry: RedelegationEntry,
  @ProtobufIndex(4)
  public val balance: String,
) {
  // Uses the protobuf mapper for protobuf encoders/decoders, otherwise the default serializer.
  public object KotlinxSerializer :
      KSerializer<RedelegationEntryResponse> by generatedSerializer().let({ delegator ->
    object : KSerializer<RedelegationEntryResponse> {
      // Reusing the generated descriptor keeps the declared serial shape the same on both paths.
      override val descriptor: SerialDescriptor = delegator.descriptor

      override fun serialize(encoder: Encoder, `value`: RedelegationEntryResponse) {
        when (encoder) {
          is ProtobufMapperEncoder -> encoder.encodeValue(RedelegationEntryResponseMapper.serialize(value))
          else -> delegator.serialize(encoder, value)
        }
      }

      // The protobuf path reads one byte array and hands it to the mapper, the counterpart of
      // encodeValue in serialize.
      override fun deserialize(decoder: Decoder): RedelegationEntryResponse = when (decoder) {
        is ProtobufMapperDecoder -> RedelegationEntryResponseMapper.deserialize(decoder.decodeByteArray())
        else -> delegator.deserialize(decoder)
      }
    }
  })
}
