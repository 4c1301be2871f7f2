/*
 * Kotlin model of a protobuf MsgData holding a message type name and raw bytes. Its custom
 * serializer picks a path by the kind of encoder or decoder. Protobuf mapper codecs go through
 * MsgDataMapper as one value, and every other format falls back to the plugin-generated
 * serializer.
 */
package cosmos.base.abci.v1beta1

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
@Serializable(with = MsgData.KotlinxSerializer::class)
@SerialName("cosmos.base.abci.v1beta1.MsgData")
public data class MsgData(
  @ProtobufIndex(1) public val msgType: String,
  @ProtobufIndex(2) public val `data`: ByteArray,
) {

  public object KotlinxSerializer : KSerializer<MsgData> {

    private val delegator = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: MsgData) {
      // A mapper encoder gets the whole message in one encodeValue call, so the return keeps the
      // generated field-by-field path from also running.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(MsgDataMapper.serialize(value))
        return
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): MsgData {
      // The mapper path reads one byte array and rebuilds the object with MsgDataMapper.
      if (decoder is ProtobufMapperDecoder) return MsgDataMapper.deserialize(decoder.decodeByteArray())

      return delegator.deserialize(decoder)
    }
  }
}
