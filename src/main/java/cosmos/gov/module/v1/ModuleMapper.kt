/*
 * Converts between Module and the generated ModuleOuterClass.Module message one field at a time,
 * taking the descriptor and parser from that message class. Module's serializer calls this
 * object's serialize and deserialize.
 */
package cosmos.gov.module.v1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object ModuleMapper: ProtobufTypeMapper<Module, ModuleOuterClass.Module> {

    override val descriptor = ModuleOuterClass.Module.getDescriptor()
    override val parser = ModuleOuterClass.Module.parser()

    /**
     * maxMetadataLen is unsigned here, and the asKotlinType and asJavaType extensions convert it
     * to and from the message's field type.
     */
    override fun convert(obj: ModuleOuterClass.Module): Module = Module(
        maxMetadataLen = obj.maxMetadataLen.asKotlinType,
        authority = obj.authority,
    )

    override fun convert(obj: Module): ModuleOuterClass.Module = ModuleOuterClass.Module.newBuilder()
        .setMaxMetadataLen(obj.maxMetadataLen.asJavaType)
        .setAuthority(obj.authority)
        .build()
}
