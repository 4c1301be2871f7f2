/*
 * Converts between the Kotlin request and its protobuf message, and exposes the message descriptor
 * and parser that ProtobufTypeMapper works with.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetCodecDescriptorRequestMapper :
    ProtobufTypeMapper<GetCodecDescriptorRequest, Reflection.GetCodecDescriptorRequest> {

    override val descriptor: Descriptors.Descriptor = Reflection.GetCodecDescriptorRequest.getDescriptor()
    override val parser: Parser<Reflection.GetCodecDescriptorRequest> = Reflection.GetCodecDescriptorRequest.parser()

    /**
     * Neither direction reads its argument, because the message has no fields, so each call
     * returns a fresh empty object.
     */
    override fun convert(obj: Reflection.GetCodecDescriptorRequest): GetCodecDescriptorRequest = GetCodecDescriptorRequest(
    )

    override fun convert(obj: GetCodecDescriptorRequest): Reflection.GetCodecDescriptorRequest = Reflection.GetCodecDescriptorRequest.newBuilder().build()
}
