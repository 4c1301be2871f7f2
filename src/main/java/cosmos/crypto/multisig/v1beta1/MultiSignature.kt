/*
 * Holds a list of signature byte arrays and picks a serialization path by format. A protobuf
 * mapper encoder or decoder exchanges bytes through MultiSignatureMapper, and any other format
 * uses the plugin-generated serializer.
 */
package cosmos.crypto.multisig.v1beta1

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
@Serializable(with = MultiSignature.KotlinxSerializer::class)
@SerialName("cosmos.crypto.multisig.v1beta1.MultiSignature")
public data class MultiSignature(
  @ProtobufIndex(index = 1)
  public val signatures: List<ByteArray>,
) {

  public object KotlinxSerializer : KSerializer<MultiSignature> {
    /**
     * KeepGeneratedSerializer keeps this plugin serializer reachable, so formats that are not
     * mapper formats still work.
     */
    private val delegator: KSerializer<MultiSignature> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    /**
     * The mapper's serialize runs only when the cast succeeds, because the safe call skips its
     * argument otherwise.
     */
    override fun serialize(encoder: Encoder, `value`: MultiSignature) {
      ((encoder as? ProtobufMapperEncoder)?.encodeValue(MultiSignatureMapper.serialize(value)) ?:
          delegator.serialize(encoder, value))
    }

    /**
     * A null from decodeByteArray also falls through to the generated path.
     */
    override fun deserialize(decoder: Decoder): MultiSignature =
        (decoder as? ProtobufMapperDecoder)?.decodeByteArray()?.let{ MultiSignatureMapper.deserialize(it) } ?: delegator.deserialize(decoder)
  }
}
