/*
 * Converts table descriptors both ways by handing each part to another mapper. The primary key
 * goes through PrimaryKeyDescriptorMapper, each secondary index through
 * SecondaryIndexDescriptorMapper, and the id through asKotlinType or asJavaType.
 */
package cosmos.orm.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object TableDescriptorMapper :
    ProtobufTypeMapper<TableDescriptor, Orm.TableDescriptor> {

    override val descriptor: Descriptors.Descriptor = Orm.TableDescriptor.getDescriptor()

    override val parser: Parser<Orm.TableDescriptor> = Orm.TableDescriptor.parser()

    override fun convert(obj: Orm.TableDescriptor) = TableDescriptor(
        PrimaryKeyDescriptorMapper.convert(obj.primaryKey),
        obj.indexList.map { SecondaryIndexDescriptorMapper.convert(it) },
        obj.id.asKotlinType,
    )

    override fun convert(obj: TableDescriptor) = Orm.TableDescriptor.newBuilder()
        .setPrimaryKey(PrimaryKeyDescriptorMapper.convert(obj.primaryKey))
        .addAllIndex(obj.index.map { SecondaryIndexDescriptorMapper.convert(it) })
        .setId(obj.id.asJavaType)
        .build()

}
