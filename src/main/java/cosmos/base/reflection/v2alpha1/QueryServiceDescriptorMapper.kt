/*
 * Converts QueryServiceDescriptor to and from the protobuf-generated
 * Reflection.QueryServiceDescriptor in both directions. fullname and isModule are copied as they
 * are, and each method goes through QueryMethodDescriptorMapper; descriptor and parser name the
 * protobuf message type this mapper handles.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryServiceDescriptorMapper : ProtobufTypeMapper<QueryServiceDescriptor, Reflection.QueryServiceDescriptor> {

    override val descriptor: Descriptors.Descriptor = Reflection.QueryServiceDescriptor.getDescriptor()
    override val parser: Parser<Reflection.QueryServiceDescriptor> = Reflection.QueryServiceDescriptor.parser()

    override fun convert(obj: Reflection.QueryServiceDescriptor): QueryServiceDescriptor {
        return QueryServiceDescriptor(
            fullname = obj.fullname,
            isModule = obj.isModule,
            methods = obj.methodsList.map { QueryMethodDescriptorMapper.convert(it) },
        )
    }

    override fun convert(obj: QueryServiceDescriptor): Reflection.QueryServiceDescriptor {
        val builder = Reflection.QueryServiceDescriptor.newBuilder()
        builder.fullname = obj.fullname
        builder.isModule = obj.isModule
        // A fresh builder is used on each call, so the message holds exactly the mapped methods,
        // in list order; an empty list gives no methods.
        builder.addAllMethods(obj.methods.map { QueryMethodDescriptorMapper.convert(it) })
        return builder.build()
    }

}
