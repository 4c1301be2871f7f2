/*
 * Converts a secondary index descriptor both ways between the Kotlin data class and the generated
 * protobuf message, copying fields, id and unique one to one. The descriptor and parser give the
 * mapper interface the message schema and a parser for it.
 */
package cosmos.orm.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object SecondaryIndexDescriptorMapper :
    ProtobufTypeMapper<SecondaryIndexDescriptor, Orm.SecondaryIndexDescriptor> {

    override val descriptor: Descriptors.Descriptor = Orm.SecondaryIndexDescriptor.getDescriptor()

    override val parser: Parser<Orm.SecondaryIndexDescriptor> = Orm.SecondaryIndexDescriptor.parser()

    override fun convert(obj: Orm.SecondaryIndexDescriptor) = SecondaryIndexDescriptor(
        obj.fields,
        obj.id.asKotlinType,
        obj.unique,
    )

    /**
     * The id goes through asJavaType here, the reverse of the asKotlinType step in the other
     * convert.
     */
    override fun convert(obj: SecondaryIndexDescriptor) = Orm.SecondaryIndexDescriptor.newBuilder()
        .setFields(obj.fields)
        .setId(obj.id.asJavaType)
        .setUnique(obj.unique)
        .build()

}
