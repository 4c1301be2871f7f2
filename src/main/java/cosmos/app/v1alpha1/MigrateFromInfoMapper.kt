/*
 * Copies the single module field between MigrateFromInfo and its protobuf-java message, and
 * supplies that message's descriptor and parser to the ProtobufTypeMapper base.
 */
package cosmos.app.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Module.MigrateFromInfo is the protobuf-java type reached through Module in this package, not the
 * runtime Module data class.
 */
object MigrateFromInfoMapper : ProtobufTypeMapper<MigrateFromInfo, Module.MigrateFromInfo> {

    override val descriptor: Descriptors.Descriptor = Module.MigrateFromInfo.getDescriptor()
    override val parser: Parser<Module.MigrateFromInfo> = Module.MigrateFromInfo.parser()

    override fun convert(obj: Module.MigrateFromInfo) = MigrateFromInfo(
        module = obj.module,
    )

    override fun convert(obj: MigrateFromInfo): Module.MigrateFromInfo = Module.MigrateFromInfo.newBuilder()
        .setModule(obj.module)
        .build()
}
