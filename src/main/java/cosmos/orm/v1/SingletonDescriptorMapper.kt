/*
 * Maps a singleton descriptor between the Kotlin data class and the generated protobuf message.
 * Only the id is carried, turned by asKotlinType or asJavaType depending on the direction.
 */
package cosmos.orm.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object SingletonDescriptorMapper :
    ProtobufTypeMapper<SingletonDescriptor, Orm.SingletonDescriptor> {

    override val descriptor: Descriptors.Descriptor = Orm.SingletonDescriptor.getDescriptor()

    override val parser: Parser<Orm.SingletonDescriptor> = Orm.SingletonDescriptor.parser()

    override fun convert(obj: Orm.SingletonDescriptor) = SingletonDescriptor(
        obj.id.asKotlinType,
    )

    override fun convert(obj: SingletonDescriptor) = Orm.SingletonDescriptor.newBuilder()
        .setId(obj.id.asJavaType)
        .build()

}
