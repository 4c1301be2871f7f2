/*
 * Copies name and fullQueryPath between the Kotlin QueryMethodDescriptor and
 * Reflection.QueryMethodDescriptor, unchanged and unchecked, in both directions. The descriptor
 * and parser are taken from the Java message class.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryMethodDescriptorMapper : ProtobufTypeMapper<QueryMethodDescriptor, Reflection.QueryMethodDescriptor> {

    override val descriptor: Descriptors.Descriptor = Reflection.QueryMethodDescriptor.getDescriptor()
    override val parser: Parser<Reflection.QueryMethodDescriptor> = Reflection.QueryMethodDescriptor.parser()

    override fun convert(obj: Reflection.QueryMethodDescriptor): QueryMethodDescriptor = QueryMethodDescriptor(obj.name, obj.fullQueryPath)

    /**
     * A field added to either message must also be set here and read in the other convert, or it
     * is lost on a round trip.
     */
    override fun convert(obj: QueryMethodDescriptor): Reflection.QueryMethodDescriptor = Reflection.QueryMethodDescriptor.newBuilder()
        .setName(obj.name)
        .setFullQueryPath(obj.fullQueryPath)
        .build()
}
