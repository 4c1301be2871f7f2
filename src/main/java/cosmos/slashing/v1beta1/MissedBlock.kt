/*
 * Defines a Kotlin message holding a Long index and a Boolean missed flag, with a custom kotlinx
 * serializer that picks a path by encoder or decoder type. Protobuf mapper encoders and decoders
 * exchange the whole message as one byte array built and read by MissedBlockMapper. Any other
 * format falls back to the plugin-generated serializer, which @KeepGeneratedSerializer keeps
 * available.
 */
package cosmos.slashing.v1beta1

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
@Serializable(with = MissedBlock.KotlinxSerializer::class)
@SerialName("cosmos.slashing.v1beta1.MissedBlock")
data class MissedBlock (
  @ProtobufIndex(index = 1)
  val index: Long,
  @ProtobufIndex(index = 2)
  val missed: Boolean,
) {


  object KotlinxSerializer : KSerializer<MissedBlock> {

    private val delegator: KSerializer<MissedBlock> = generatedSerializer()

    /**
     * Reusing the generated descriptor lets other formats see the same two fields.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: MissedBlock) {
      // Protobuf mapper encoders take the encoded protobuf bytes directly
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(MissedBlockMapper.serialize(value))
        return
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): MissedBlock {
      if (decoder is ProtobufMapperDecoder) {
        // Mirrors the serialize branch, so bytes written there are read back here as one array.
        return MissedBlockMapper.deserialize(decoder.decodeByteArray())
      }

      return delegator.deserialize(decoder)
    }
  }
}
