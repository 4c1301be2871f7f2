/*
 * Converts between the Kotlin PackageReference value and the protobuf Module.PackageReference
 * message in both directions. The name is copied as is, and the revision is translated between its
 * Kotlin and Java forms. The descriptor and parser let the ProtobufTypeMapper base handle the
 * message.
 */
package cosmos.app.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object PackageReferenceMapper: ProtobufTypeMapper<PackageReference, Module.PackageReference> {

    override val descriptor: Descriptors.Descriptor = Module.PackageReference.getDescriptor()
    override val parser: Parser<Module.PackageReference> = Module.PackageReference.parser()

    override fun convert(obj: Module.PackageReference): PackageReference {
        return PackageReference(
            obj.name,
            obj.revision.asKotlinType,
        )
    }

    override fun convert(obj: PackageReference): Module.PackageReference {
        return Module.PackageReference.newBuilder().run {
            setName(obj.name)
            // Revision goes through asJavaType here and through asKotlinType in the other convert,
            // so the two conversions must stay paired.
            setRevision(obj.revision.asJavaType)
            build()
        }
    }

}
