/*
 * Converts QueryServicesDescriptor to and from Reflection.QueryServicesDescriptor by mapping each
 * service through QueryServiceDescriptorMapper. That mapper in turn maps each method, so one call
 * converts the whole nested tree.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryServicesDescriptorMapper : ProtobufTypeMapper<QueryServicesDescriptor, Reflection.QueryServicesDescriptor> {

    override val descriptor: Descriptors.Descriptor = Reflection.QueryServicesDescriptor.getDescriptor()
    override val parser: Parser<Reflection.QueryServicesDescriptor> = Reflection.QueryServicesDescriptor.parser()

    /**
     * Services keep their order, and an empty repeated field becomes an empty list.
     */
    override fun convert(obj: Reflection.QueryServicesDescriptor): QueryServicesDescriptor {
        return QueryServicesDescriptor(
            queryServices = obj.queryServicesList.map { QueryServiceDescriptorMapper.convert(it) }
        )
    }

    override fun convert(obj: QueryServicesDescriptor): Reflection.QueryServicesDescriptor {
        val builder = Reflection.QueryServicesDescriptor.newBuilder()
        // The builder is new on each call, so only these services are added.
        builder.addAllQueryServices(obj.queryServices.map { QueryServiceDescriptorMapper.convert(it) })
        return builder.build()
    }

}
