/*
 * Declares the Kotlin cancel-upgrade request, whose single authority string sits at protobuf field
 * 1, along with its kotlinx serializer. The serializer looks at the runtime type of the encoder or
 * decoder. Protobuf-mapper encoders and decoders go through MsgCancelUpgradeMapper, and every
 * other format falls back to the generated serializer.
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

@KeepGeneratedSerializer
@Serializable(with = MsgCancelUpgrade.KotlinxSerializer::class)
@SerialName("cosmos.upgrade.v1beta1.MsgCancelUpgrade")
public data class MsgCancelUpgrade(
    @ProtobufIndex(1)
    public val authority: String,
) {

    public companion object;
    public object KotlinxSerializer : KSerializer<MsgCancelUpgrade> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgCancelUpgrade) {
            // A ProtobufMapperEncoder receives the result of MsgCancelUpgradeMapper.serialize and
            // writes that value instead of the field-by-field output.
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(MsgCancelUpgradeMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * On the mapper path, decodeByteArray reads the raw bytes and the mapper's deserialize
         * rebuilds the instance from them.
         */
        override fun deserialize(decoder: Decoder): MsgCancelUpgrade =
            when (decoder) {
                is ProtobufMapperDecoder -> MsgCancelUpgradeMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
    }
}
