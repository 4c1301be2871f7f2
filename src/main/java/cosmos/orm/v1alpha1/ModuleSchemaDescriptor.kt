/*
 * Models a schema descriptor that holds a list of file entries and a byte prefix. It gives both
 * the descriptor and its nested entry type a KSerializer that picks a path by format. A
 * ProtobufMapperEncoder or ProtobufMapperDecoder hands the whole object to
 * ModuleSchemaDescriptorMapper, or to its FileEntryMapper, as a single value. Every other encoder
 * or decoder falls back to the plugin-generated serializer that KeepGeneratedSerializer keeps
 * available. Both serializers reuse the generated descriptor, so the serial name and element
 * layout are the same on either path.
 */
package cosmos.orm.v1alpha1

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
@Serializable(with = ModuleSchemaDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.orm.v1alpha1.ModuleSchemaDescriptor")
data class ModuleSchemaDescriptor(
    @ProtobufIndex(1)
    val schemaFile: List<FileEntry>,
    @ProtobufIndex(2)
    val prefix: ByteArray,
) {
    @KeepGeneratedSerializer
    @Serializable(with = FileEntry.KotlinxSerializer::class)
    @SerialName("cosmos.orm.v1alpha1.ModuleSchemaDescriptor.FileEntry")
    data class FileEntry(
        @ProtobufIndex(1)
        val id: UInt,
        @ProtobufIndex(2)
        val protoFileName: String,
        @ProtobufIndex(3)
        val storageType: StorageType,
    ) {

        object KotlinxSerializer : KSerializer<FileEntry> {

            /**
             * generatedSerializer() is the plugin-built field-by-field serializer; calling
             * serializer() here instead would return this object, because of the with argument,
             * and recurse without end.
             */
            private val delegator = generatedSerializer()

            override val descriptor: SerialDescriptor = delegator.descriptor

            override fun serialize(encoder: Encoder, value: FileEntry) {
                // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
                if (encoder is ProtobufMapperEncoder) {
                    encoder.encodeValue(ModuleSchemaDescriptorMapper.FileEntryMapper.serialize(value))
                    // Leaving here keeps the delegator from writing the entry again after the
                    // mapper value has gone out.
                    return
                }
                delegator.serialize(encoder, value)
            }

            override fun deserialize(decoder: Decoder): FileEntry {
                if (decoder is ProtobufMapperDecoder) {
                    // On this path the entry is rebuilt from the byte array the decoder yields, so
                    // id, protoFileName and storageType are never read one by one here.
                    return ModuleSchemaDescriptorMapper.FileEntryMapper.deserialize(decoder.decodeByteArray())
                }
                return delegator.deserialize(decoder)
            }
        }
    }

    object KotlinxSerializer : KSerializer<ModuleSchemaDescriptor> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ModuleSchemaDescriptor) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ModuleSchemaDescriptorMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ModuleSchemaDescriptor {
            if (decoder is ProtobufMapperDecoder) {
                return ModuleSchemaDescriptorMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
