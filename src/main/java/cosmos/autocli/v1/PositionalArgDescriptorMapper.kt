/*
 * Converts between PositionalArgDescriptor and the protobuf Options.PositionalArgDescriptor,
 * copying protoField and varargs in both directions.
 */
package cosmos.autocli.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object PositionalArgDescriptorMapper : ProtobufTypeMapper<PositionalArgDescriptor, Options.PositionalArgDescriptor> {

    override val descriptor: Descriptors.Descriptor = Options.PositionalArgDescriptor.getDescriptor()
    override val parser: Parser<Options.PositionalArgDescriptor> = Options.PositionalArgDescriptor.parser()

    /**
     * Unset fields come back as the protobuf defaults, which are an empty string and false.
     */
    override fun convert(obj: Options.PositionalArgDescriptor) = PositionalArgDescriptor(
        protoField = obj.protoField,
        varargs = obj.varargs,
    )

    /**
     * Chained setters on a new builder produce the same two-field message that an apply block
     * would.
     */
    override fun convert(obj: PositionalArgDescriptor): Options.PositionalArgDescriptor =
        Options.PositionalArgDescriptor.newBuilder()
            .setProtoField(obj.protoField)
            .setVarargs(obj.varargs)
            .build()
}
