/*
 * Holds the slashing module config, which is a single authority string, and a serializer that
 * chooses its path from the encoder or decoder in use. With the protobuf mapper encoder or
 * decoder, the value goes through ModuleMapper as protobuf bytes. With any other format, the
 * generated serializer handles it. Both paths report the same descriptor.
 */
package cosmos.slashing.module.v1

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
 * Module is the config object for the module.
 */
@KeepGeneratedSerializer
@Serializable(cosmos.slashing.module.v1.Module.KotlinxSerializer::class)
@SerialName(value = "cosmos.slashing.module.v1.Module")
public data class Module(
  @ProtobufIndex(index = 1)
  public val authority: String,
) {
  public object KotlinxSerializer : KSerializer<cosmos.slashing.module.v1.Module> {
    private val delegator: KSerializer<cosmos.slashing.module.v1.Module> = generatedSerializer()

    /**
     * Reusing the generated descriptor keeps the reported schema the same on both paths.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: cosmos.slashing.module.v1.Module) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(cosmos.slashing.module.v1.ModuleMapper.serialize(`value`))
        // This return stops the value from also being written by the generated serializer.
        return
      }
      delegator.serialize(encoder, `value`)
    }

    override fun deserialize(decoder: Decoder): cosmos.slashing.module.v1.Module {
      if (decoder is ProtobufMapperDecoder) {
        // The whole message is read as one byte array and parsed by the mapper, so the generated
        // field-by-field decoding is skipped.
        return cosmos.slashing.module.v1.ModuleMapper.deserialize(decoder.decodeByteArray())
      }
      return delegator.deserialize(decoder)
    }
  }
}
