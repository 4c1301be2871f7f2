/*
 * Converts the module schema descriptor between its Kotlin form and the generated protobuf
 * message, in both directions. The nested FileEntryMapper handles each file entry, and the outer
 * mapper calls it once for every element of the schema file list. Byte prefixes are copied on the
 * way in and on the way out.
 */
package cosmos.orm.v1alpha1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object ModuleSchemaDescriptorMapper : ProtobufTypeMapper<ModuleSchemaDescriptor, Schema.ModuleSchemaDescriptor> {

    /**
     * Descriptor and parser come straight from the generated message class, which ties this mapper
     * to exactly that message type.
     */
    override val descriptor: Descriptors.Descriptor = Schema.ModuleSchemaDescriptor.getDescriptor()
    override val parser: Parser<Schema.ModuleSchemaDescriptor> = Schema.ModuleSchemaDescriptor.parser()

    override fun convert(obj: Schema.ModuleSchemaDescriptor): ModuleSchemaDescriptor = ModuleSchemaDescriptor(
        schemaFile = obj.schemaFileList.map { FileEntryMapper.convert(it) },
        prefix = obj.prefix.toByteArray(),
    )

    override fun convert(obj: ModuleSchemaDescriptor): Schema.ModuleSchemaDescriptor = Schema.ModuleSchemaDescriptor.newBuilder()
        .apply {
            this.addAllSchemaFile(obj.schemaFile.map { FileEntryMapper.convert(it) })
            // copyFrom copies the array, so later edits to obj.prefix do not reach the built
            // message.
            this.prefix = ByteString.copyFrom(obj.prefix)
        }
        .build()

    object FileEntryMapper : ProtobufTypeMapper<ModuleSchemaDescriptor.FileEntry, Schema.ModuleSchemaDescriptor.FileEntry> {

        override val descriptor: Descriptors.Descriptor = Schema.ModuleSchemaDescriptor.FileEntry.getDescriptor()
        override val parser: Parser<Schema.ModuleSchemaDescriptor.FileEntry> = Schema.ModuleSchemaDescriptor.FileEntry.parser()

        override fun convert(obj: Schema.ModuleSchemaDescriptor.FileEntry): ModuleSchemaDescriptor.FileEntry = ModuleSchemaDescriptor.FileEntry(
            id = obj.id.asKotlinType,
            protoFileName = obj.protoFileName,
            storageType = obj.storageType.let { StorageType.forNumber(it.number) },
        )

        override fun convert(obj: ModuleSchemaDescriptor.FileEntry): Schema.ModuleSchemaDescriptor.FileEntry = Schema.ModuleSchemaDescriptor.FileEntry.newBuilder()
            .apply {
                this.id = obj.id.asJavaType
                this.protoFileName = obj.protoFileName
                this.storageType = obj.storageType.let { Schema.StorageType.forNumber(it.number) }
            }
            .build()
    }
}
