/*
 * Converts Module field by field to and from the generated ModuleOuterClass.Module message. The
 * descriptor and parser let the ProtobufTypeMapper base describe and parse raw protobuf bytes.
 */
package cosmos.mint.module.v1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ModuleMapper: ProtobufTypeMapper<Module, ModuleOuterClass.Module> {

    override val descriptor = ModuleOuterClass.Module.getDescriptor()
    override val parser = ModuleOuterClass.Module.parser()

    override fun convert(obj: ModuleOuterClass.Module): Module {
        return Module(
            feeCollectorName = obj.feeCollectorName,
            authority = obj.authority,
        )
    }

    override fun convert(obj: Module): ModuleOuterClass.Module {
        // Any new field must be set here and read in the opposite convert, or it is dropped on the
        // round trip.
        return ModuleOuterClass.Module.newBuilder()
            .setFeeCollectorName(obj.feeCollectorName)
            .setAuthority(obj.authority)
            .build()
    }
}
