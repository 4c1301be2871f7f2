/*
 * Connects the Kotlin configuration request to its protobuf message, and supplies the descriptor
 * and parser that ProtobufTypeMapper needs for parsing.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetConfigurationDescriptorRequestMapper :
    ProtobufTypeMapper<GetConfigurationDescriptorRequest, Reflection.GetConfigurationDescriptorRequest> {

    override val descriptor: Descriptors.Descriptor = Reflection.GetConfigurationDescriptorRequest.getDescriptor()
    override val parser: Parser<Reflection.GetConfigurationDescriptorRequest> = Reflection.GetConfigurationDescriptorRequest.parser()

    /**
     * Both conversions ignore their argument, since there are no fields to copy, so every call
     * yields a new empty instance.
     */
    override fun convert(obj: Reflection.GetConfigurationDescriptorRequest): GetConfigurationDescriptorRequest = GetConfigurationDescriptorRequest(
    )

    override fun convert(obj: GetConfigurationDescriptorRequest): Reflection.GetConfigurationDescriptorRequest = Reflection.GetConfigurationDescriptorRequest.newBuilder().build()
}
