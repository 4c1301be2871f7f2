/*
 * Defines the Kotlin form of the group metadata update message, with admin, group id and metadata
 * at protobuf field indexes 1 to 3, and a serializer that picks its path by format. With a
 * ProtobufMapperEncoder or ProtobufMapperDecoder, the whole message goes through
 * MsgUpdateGroupMetadataMapper as one byte value. Every other encoder or decoder uses the
 * plugin-generated serializer.
 */
package cosmos.group.v1

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@KeepGeneratedSerializer
@Serializable(with = MsgUpdateGroupMetadata.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgUpdateGroupMetadata")
public data class MsgUpdateGroupMetadata(
    @ProtobufIndex(1)
    public val admin: String,
    @ProtobufIndex(2)
    public val groupId: ULong,
    @ProtobufIndex(3)
    public val metadata: String
) {

    public object KotlinxSerializer : KSerializer<MsgUpdateGroupMetadata> {
        /**
         * KeepGeneratedSerializer keeps the generated serializer reachable even though the class
         * names a custom one, so it can serve as the fallback.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: MsgUpdateGroupMetadata) {
            when (encoder) {
                is ProtobufMapperEncoder -> {
                    // The mapper handles the whole message, so no per-field encoding happens on
                    // this path.
                    encoder.encodeValue(MsgUpdateGroupMetadataMapper.serialize(value))
                }
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgUpdateGroupMetadata = when (decoder) {
            is ProtobufMapperDecoder -> {
                MsgUpdateGroupMetadataMapper.deserialize(decoder.decodeByteArray())
            }
            else -> delegator.deserialize(decoder)
        }
    }
}
