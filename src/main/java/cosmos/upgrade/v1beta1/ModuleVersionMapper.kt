/*
 * Converts an upgrade module's name and version between the Kotlin ModuleVersion class and the
 * protobuf Upgrade.ModuleVersion message, in both directions.
 */
package cosmos.upgrade.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object ModuleVersionMapper : ProtobufTypeMapper<ModuleVersion, Upgrade.ModuleVersion> {

    public override val descriptor: Descriptors.Descriptor = Upgrade.ModuleVersion.getDescriptor()
    public override val parser: Parser<Upgrade.ModuleVersion> = Upgrade.ModuleVersion.parser()
    public override fun convert(obj: ModuleVersion): Upgrade.ModuleVersion = Upgrade.ModuleVersion.newBuilder().apply {
        this.name = obj.name
        // The version is the one field that changes form: asJavaType here and asKotlinType on the
        // way back, while name is copied unchanged.
        this.version = obj.version.asJavaType
    }.build()

    public override fun convert(obj: Upgrade.ModuleVersion): ModuleVersion = ModuleVersion(
        name = obj.name,
        version = obj.version.asKotlinType,
    )
}
