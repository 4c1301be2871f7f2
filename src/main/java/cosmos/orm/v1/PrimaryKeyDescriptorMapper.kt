/*
 * Maps PrimaryKeyDescriptor to and from its generated protobuf message field by field. The
 * descriptor and parser expose that message's schema and parsing to the ProtobufTypeMapper base.
 */
package cosmos.orm.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object PrimaryKeyDescriptorMapper :
    ProtobufTypeMapper<PrimaryKeyDescriptor, Orm.PrimaryKeyDescriptor> {

    override val descriptor: Descriptors.Descriptor = Orm.PrimaryKeyDescriptor.getDescriptor()
    override val parser: Parser<Orm.PrimaryKeyDescriptor> = Orm.PrimaryKeyDescriptor.parser()

    override fun convert(obj: Orm.PrimaryKeyDescriptor) = PrimaryKeyDescriptor(
        fields = obj.fields,
        autoIncrement = obj.autoIncrement
    )

    /**
     * Both fields are copied with no checks, so a round trip leaves them unchanged.
     */
    override fun convert(obj: PrimaryKeyDescriptor) = Orm.PrimaryKeyDescriptor.newBuilder()
        .setFields(obj.fields)
        .setAutoIncrement(obj.autoIncrement)
        .build()

}
