/*
 * Describes one state snapshot by its height, format, chunk count, hash and nested Metadata. It is
 * serialized the same two ways as Metadata: through SnapshotMapper when the encoder or decoder is
 * a protobuf mapper, and otherwise through the generated serializer.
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
@Serializable(with = Snapshot.KotlinxSerializer::class)
@SerialName("cosmos.base.snapshots.v1beta1.Snapshot")
data class Snapshot(
    @ProtobufIndex(1)
    val height: ULong,
    @ProtobufIndex(2)
    val format: UInt,
    @ProtobufIndex(3)
    val chunks: UInt,
    @ProtobufIndex(4)
    val hash: ByteArray,
    @ProtobufIndex(5)
    val metadata: Metadata,
) {

    /**
     * This object is named in the Serializable annotation, so kotlinx.serialization uses it in
     * place of the generated serializer, which it keeps as its delegator and borrows the
     * descriptor from.
     */
    object KotlinxSerializer : KSerializer<Snapshot> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Snapshot) {
            // The type is checked on every call. The return stops the fallback below from writing
            // the value again.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SnapshotMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Snapshot {
            if (decoder is ProtobufMapperDecoder) {
                // The decoder hands over the whole encoded message as bytes, and SnapshotMapper
                // parses them into a Snapshot.
                return SnapshotMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
