/*
 * Holds one extension payload as raw bytes and gives it a kotlinx serializer that picks a path by
 * encoder type. Protobuf mapper encoders and decoders go through SnapshotExtensionPayloadMapper,
 * which works on the protobuf message bytes. Any other format falls back to the plugin-generated
 * serializer, so both paths share one descriptor.
 */
package cosmos.base.snapshots.v1beta1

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
 * KeepGeneratedSerializer keeps the plugin-generated serializer reachable through
 * generatedSerializer(), which KotlinxSerializer needs as its fallback.
 */
@KeepGeneratedSerializer
@Serializable(with = SnapshotExtensionPayload.KotlinxSerializer::class)
@SerialName("cosmos.base.snapshots.v1beta1.SnapshotExtensionPayload")
data class SnapshotExtensionPayload(
    @ProtobufIndex(1)
    val payload: ByteArray,
) {
    

    
    /**
     * Registered as the class serializer; chooses between the mapper path and the generated path
     * on every call.
     */
    object KotlinxSerializer: KSerializer<SnapshotExtensionPayload> {
        private val delegator = generatedSerializer()

        /**
         * Reuses the generated descriptor, so formats inspecting the structure see the single
         * field at index 1.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SnapshotExtensionPayload) {
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(SnapshotExtensionPayloadMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * On a protobuf mapper decoder the whole message is read as one byte array and parsed by
         * the mapper; otherwise the generated serializer reads the fields.
         */
        override fun deserialize(decoder: Decoder): SnapshotExtensionPayload {
            return when (decoder) {
                is ProtobufMapperDecoder -> SnapshotExtensionPayloadMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }
    
}
