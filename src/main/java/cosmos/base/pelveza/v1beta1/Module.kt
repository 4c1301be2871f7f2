/*
 * Module is a data class of three strings tagged with protobuf field indexes. Its custom
 * serializer picks an encoding path based on what kind of encoder or decoder it is given.
 */
package cosmos.base.pelveza.v1beta1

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
@SerialName("cosmos.base.pelveza.v1beta1.Module")
public data class Module(
  @ProtobufIndex(index = 1)
  public val path: String,
  @ProtobufIndex(index = 2)
  public val version: String,
  @ProtobufIndex(index = 3)
  public val sum: String
) {
  /**
   * Under ProtobufMapperEncoder or ProtobufMapperDecoder, values go through ModuleMapper and its
   * protobuf message form. Every other format uses the plugin-generated serializer.
   */
  public object KotlinxSerializer : KSerializer<Module> {
    /**
     * Calling the generated serializer directly avoids looping back into this custom serializer,
     * which the annotation on Module makes the default.
     */
    private val delegator: KSerializer<Module> = generatedSerializer()

    /**
     * Reusing the generated descriptor means that non-protobuf formats see the normal three-field
     * layout.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: Module) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(ModuleMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    /**
     * The protobuf path reads the whole message as one byte array, then parses it with
     * ModuleMapper.
     */
    override fun deserialize(decoder: Decoder): Module = if (decoder is ProtobufMapperDecoder) {
      ModuleMapper.deserialize(decoder.decodeByteArray())
    } else {
      delegator.deserialize(decoder)
    }
  }
}
