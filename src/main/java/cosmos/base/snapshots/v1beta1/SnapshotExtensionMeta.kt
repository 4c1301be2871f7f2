/*
 * Pairs an extension's name with a format number and serializes it like the other snapshot types.
 * A protobuf mapper encoder or decoder is served by SnapshotExtensionMetaMapper. Every other
 * encoder or decoder is served by the serializer the plugin generated.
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

@KeepGeneratedSerializer
@Serializable(with = SnapshotExtensionMeta.KotlinxSerializer::class)
@SerialName("cosmos.base.snapshots.v1beta1.SnapshotExtensionMeta")
data class SnapshotExtensionMeta(
    @ProtobufIndex(1)
    val name: String,
    @ProtobufIndex(2)
    val format: UInt,
) {

    /**
     * The Serializable annotation names this object, so it replaces the generated serializer for
     * SnapshotExtensionMeta and keeps that serializer only as its delegator.
     */
    object KotlinxSerializer : KSerializer<SnapshotExtensionMeta> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SnapshotExtensionMeta) {
            // The path is chosen per call by the encoder's type, and a plain format such as JSON
            // falls through to the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SnapshotExtensionMetaMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): SnapshotExtensionMeta {
            if (decoder is ProtobufMapperDecoder) {
                // The message is read as one byte array and handed whole to
                // SnapshotExtensionMetaMapper.
                return SnapshotExtensionMetaMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
