/*
 * Converts the configuration response in both directions between its Kotlin and protobuf forms,
 * and hands the one nested field to ConfigurationDescriptorMapper each way.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetConfigurationDescriptorResponseMapper :
    ProtobufTypeMapper<GetConfigurationDescriptorResponse, Reflection.GetConfigurationDescriptorResponse> {

    override val descriptor: Descriptors.Descriptor = Reflection.GetConfigurationDescriptorResponse.getDescriptor()
    override val parser: Parser<Reflection.GetConfigurationDescriptorResponse> = Reflection.GetConfigurationDescriptorResponse.parser()

    override fun convert(obj: Reflection.GetConfigurationDescriptorResponse): GetConfigurationDescriptorResponse = GetConfigurationDescriptorResponse(
        ConfigurationDescriptorMapper.convert(obj.config)
    )

    override fun convert(obj: GetConfigurationDescriptorResponse): Reflection.GetConfigurationDescriptorResponse = Reflection.GetConfigurationDescriptorResponse.newBuilder()
        .setConfig(ConfigurationDescriptorMapper.convert(obj.config))
        .build()
}
