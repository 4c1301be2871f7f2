/*
 * Defines the snapshot record with protobuf field indices 1 to 5, plus a custom kotlinx serializer
 * that chooses a path for each call. Protobuf-mapper encoders and decoders exchange the whole
 * value as bytes built and parsed by SnapshotMapper. Every other format falls back to the
 * plugin-generated field-by-field serializer.
 */
package pelveza.abci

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
@SerialName("pelveza.abci.Snapshot")
data class Snapshot(
        @ProtobufIndex(index = 1)
        val height: ULong,

        @ProtobufIndex(index = 2)
        val format: UInt,

        @ProtobufIndex(index = 3)
        val chunks: UInt,

        @ProtobufIndex(index = 4)
        val hash: ByteArray,

        @ProtobufIndex(index = 5)
        val metadata: ByteArray
) {

    object KotlinxSerializer : KSerializer<Snapshot> {
        private val delegator: KSerializer<Snapshot> = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Snapshot) {
            if (encoder is ProtobufMapperEncoder) {
                // The value goes out as one opaque protobuf message, so the mapper encoder never
                // sees the individual fields.
                encoder.encodeValue(SnapshotMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Snapshot {
            if (decoder is ProtobufMapperDecoder) {
                // This mirrors serialize. It reads the byte array written there and parses it
                // through SnapshotMapper.
                return SnapshotMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
