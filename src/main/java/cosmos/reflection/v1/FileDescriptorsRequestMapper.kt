/*
 * Maps the empty reflection request between its Kotlin class and the generated
 * Reflection.FileDescriptorsRequest message; with no fields, each direction just builds a fresh
 * empty object.
 */
package cosmos.reflection.v1

import com.google.protobuf.Descriptors.Descriptor
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object FileDescriptorsRequestMapper : ProtobufTypeMapper<FileDescriptorsRequest, Reflection.FileDescriptorsRequest> {

    override val descriptor: Descriptor = Reflection.FileDescriptorsRequest.getDescriptor()
    override val parser: Parser<Reflection.FileDescriptorsRequest> = Reflection.FileDescriptorsRequest.parser()

    override fun convert(obj: Reflection.FileDescriptorsRequest): FileDescriptorsRequest {
        return FileDescriptorsRequest(

        )
    }

    override fun convert(obj: FileDescriptorsRequest): Reflection.FileDescriptorsRequest {
        // An untouched builder still yields a valid message, which encodes to zero bytes in
        // protobuf.
        return Reflection.FileDescriptorsRequest.newBuilder().apply {

        }.build()
    }

}
