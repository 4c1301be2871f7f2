/*
 * Declares the Kotlin form of a snapshot schema, a list of byte-array keys, with a serializer that
 * chooses its path by encoder type. Under a ProtobufMapperEncoder or ProtobufMapperDecoder the
 * whole value travels as one protobuf-encoded byte value, written and read by
 * SnapshotSchemaMapper. Every other format falls back to the default serializer that
 * kotlinx.serialization derives for the class.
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
@Serializable(with = SnapshotSchema.KotlinxSerializer::class)
@SerialName("cosmos.base.snapshots.v1beta1.SnapshotSchema")
data class SnapshotSchema(
    @ProtobufIndex(1)
    val keys: List<ByteArray?>,
) {

    object KotlinxSerializer : KSerializer<SnapshotSchema> {

        /**
         * generatedSerializer() is reachable only because of KeepGeneratedSerializer, and serves
         * as the fallback for non-protobuf formats.
         */
        private val delegator: KSerializer<SnapshotSchema> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): SnapshotSchema {
            // The message is read as one byte array, and SnapshotSchemaMapper builds the value
            // from it.
            return if (decoder is ProtobufMapperDecoder) {
                SnapshotSchemaMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

        override fun serialize(encoder: Encoder, value: SnapshotSchema) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SnapshotSchemaMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

    }

}
