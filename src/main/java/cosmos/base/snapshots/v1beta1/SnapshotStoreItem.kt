/*
 * Declares the Kotlin form of a snapshot store item, identified by a single name string, together
 * with the serializer used for it. Under a ProtobufMapperEncoder or ProtobufMapperDecoder the item
 * is written and read as one byte value through SnapshotStoreItemMapper. Every other encoder or
 * decoder gets the default kotlinx.serialization serializer for the class, which
 * KeepGeneratedSerializer keeps available.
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
@Serializable(with = SnapshotStoreItem.KotlinxSerializer::class)
@SerialName("cosmos.base.snapshots.v1beta1.SnapshotStoreItem")
data class SnapshotStoreItem(
    @ProtobufIndex(1)
    val name: String,
) {

    object KotlinxSerializer : KSerializer<SnapshotStoreItem> {

        private val delegator: KSerializer<SnapshotStoreItem> = generatedSerializer()

        /**
         * Reusing the default descriptor exposes the serial name and the name field to formats
         * that inspect it, whichever path is taken.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): SnapshotStoreItem {
            return if (decoder is ProtobufMapperDecoder) {
                SnapshotStoreItemMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

        override fun serialize(encoder: Encoder, value: SnapshotStoreItem) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SnapshotStoreItemMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

    }

}
