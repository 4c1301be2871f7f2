/*
 * Represents one IAVL item in a snapshot (key, value, version, height) with a serializer that
 * chooses a path by format. Protobuf mapper encoders and decoders hand the whole message to
 * SnapshotIAVLItemMapper as bytes. Other formats use the plugin-generated serializer. The
 * ProtobufIndex values are the protobuf field numbers, so they must stay as declared for encoded
 * data to match the message.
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
 * Keeps the generated serializer available to KotlinxSerializer even though the class names a
 * custom one.
 */
@KeepGeneratedSerializer
@Serializable(with = SnapshotIAVLItem.KotlinxSerializer::class)
@SerialName("cosmos.base.snapshots.v1beta1.SnapshotIAVLItem")
data class SnapshotIAVLItem(
    @ProtobufIndex(1)
    val key: ByteArray,

    @ProtobufIndex(2)
    val value: ByteArray,

    @ProtobufIndex(3)
    val version: Long,

    @ProtobufIndex(4)
    val height: Int,
) {
    

    
    /**
     * Dispatch point for every serialization of this class; both branches see the same descriptor
     * from the generated serializer.
     */
    object KotlinxSerializer: KSerializer<SnapshotIAVLItem> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * With a mapper encoder the mapper's serialized form is written as one value; any other
         * encoder gets the four fields from the generated serializer.
         */
        override fun serialize(encoder: Encoder, value: SnapshotIAVLItem) {
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(SnapshotIAVLItemMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * A mapper decoder supplies the encoded message as one byte array for the mapper to parse;
         * other decoders read the fields one by one.
         */
        override fun deserialize(decoder: Decoder): SnapshotIAVLItem {
            return when (decoder) {
                is ProtobufMapperDecoder -> SnapshotIAVLItemMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }
    
}
