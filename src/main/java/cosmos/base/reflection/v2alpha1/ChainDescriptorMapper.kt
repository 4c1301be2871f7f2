/*
 * Maps ChainDescriptor to and from its generated protobuf message by copying only the id field.
 * The descriptor and parser fields expose the protobuf schema and parsing that the mapper
 * interface requires.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ChainDescriptorMapper : ProtobufTypeMapper<ChainDescriptor, Reflection.ChainDescriptor> {

    override val descriptor: Descriptors.Descriptor = Reflection.ChainDescriptor.getDescriptor()
    override val parser: Parser<Reflection.ChainDescriptor> = Reflection.ChainDescriptor.parser()

    override fun convert(obj: Reflection.ChainDescriptor) = obj.let {
        ChainDescriptor(
            it.id,
        )
    }

    override fun convert(obj: ChainDescriptor) = Reflection.ChainDescriptor.newBuilder().let {
        it.setId(obj.id)

        it.build()
    }
}
