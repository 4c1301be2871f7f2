/*
 * Kotlin model of the bank module configuration: a list of blocked module account overrides and an
 * authority string, each tagged with its protobuf field number. Its custom serializer picks a path
 * by the type of encoder or decoder. Protobuf mapper encoders and decoders go through
 * ModuleMapper, and every other format uses the plugin-generated serializer.
 */
package cosmos.bank.module.v1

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
@Serializable(with = Module.KotlinxSerializer::class)
@SerialName("cosmos.bank.module.v1.Module")
public data class Module(
  @ProtobufIndex(1)
  public val blockedModuleAccountsOverride: List<String>,
  @ProtobufIndex(2)
  public val authority: String,
) {

  public object KotlinxSerializer : KSerializer<Module> {
    private val delegator: KSerializer<Module> = generatedSerializer()

    public override val descriptor: SerialDescriptor = delegator.descriptor

    public override fun serialize(encoder: Encoder, `value`: Module) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(ModuleMapper.serialize(value))
      }
      else {
        delegator.serialize(encoder, value)
      }
    }

    public override fun deserialize(decoder: Decoder): Module {
      var result: Module
      // This branch mirrors serialize: a protobuf mapper decoder yields one byte array, and
      // ModuleMapper parses it into a Module.
      if (decoder is ProtobufMapperDecoder) {
        result = ModuleMapper.deserialize(decoder.decodeByteArray())
      }
      else {
        result = delegator.deserialize(decoder)
      }

      return result
    }
  }
}
