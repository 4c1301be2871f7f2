/*
 * Converts gRPC method descriptors in both directions between
 * DescriptorProtos.MethodDescriptorProto and the Kotlin MethodDescriptorProto type. Scalar fields
 * map presence to nullability: absent becomes null, and null is left unset on the way back. The
 * nested options message is handed to MethodOptionsMapper in both directions.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MethodDescriptorProtoMapper :
    ProtobufTypeMapper<MethodDescriptorProto, DescriptorProtos.MethodDescriptorProto> {

    override val descriptor: Descriptors.Descriptor = DescriptorProtos.MethodDescriptorProto.getDescriptor()
    override val parser: Parser<DescriptorProtos.MethodDescriptorProto> = DescriptorProtos.MethodDescriptorProto.parser()

    override fun convert(obj: DescriptorProtos.MethodDescriptorProto): MethodDescriptorProto {
        // Unset fields come through as null.
        return MethodDescriptorProto(
            name = obj.name.takeIf { obj.hasName() },
            inputType = obj.inputType.takeIf { obj.hasInputType() },
            outputType = obj.outputType.takeIf { obj.hasOutputType() },
            options = obj.options.takeIf { obj.hasOptions() }?.let { MethodOptionsMapper.convert(it) },
            clientStreaming = obj.clientStreaming.takeIf { obj.hasClientStreaming() },
            serverStreaming = obj.serverStreaming.takeIf { obj.hasServerStreaming() }
        )
    }

    override fun convert(obj: MethodDescriptorProto): DescriptorProtos.MethodDescriptorProto {
        val name = obj.name
        val inputType = obj.inputType
        val outputType = obj.outputType
        // Converted back to the proto type first, because the builder setter takes the proto
        // message.
        val options = obj.options?.let { MethodOptionsMapper.convert(it) }
        val clientStreaming = obj.clientStreaming
        val serverStreaming = obj.serverStreaming

        return DescriptorProtos.MethodDescriptorProto.newBuilder()
            .apply {
                // The null checks keep missing fields unset, so has*() on the result matches the
                // Kotlin object.
                if (name != null) setName(name)
                if (inputType != null) setInputType(inputType)
                if (outputType != null) setOutputType(outputType)
                if (options != null) setOptions(options)
                if (clientStreaming != null) setClientStreaming(clientStreaming)
                // A streaming flag of false is set explicitly; only null leaves it absent.
                if (serverStreaming != null) setServerStreaming(serverStreaming)
            }
            .build()
    }

}
