/*
 * Converts between the Kotlin GetConfigurationDescriptorResponse and its protobuf-generated
 * message in both directions, handing the single nested config field to
 * ConfigurationDescriptorMapper.
 */
package cosmos.base.reflection.v2alpha1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetConfigurationDescriptorResponseMapper :
    ProtobufTypeMapper<GetConfigurationDescriptorResponse, Reflection.GetConfigurationDescriptorResponse> {

    override val descriptor = Reflection.GetConfigurationDescriptorResponse.getDescriptor()

    override val parser = Reflection.GetConfigurationDescriptorResponse.parser()

    override fun convert(obj: Reflection.GetConfigurationDescriptorResponse): GetConfigurationDescriptorResponse {
        // The receiver type of config selects the protobuf-to-Kotlin overload of
        // ConfigurationDescriptorMapper.convert.
        return GetConfigurationDescriptorResponse(obj.config.run(ConfigurationDescriptorMapper::convert))
    }

    override fun convert(obj: GetConfigurationDescriptorResponse): Reflection.GetConfigurationDescriptorResponse {
        // The reverse direction uses the Kotlin-to-protobuf overload and fills a fresh builder.
        return Reflection.GetConfigurationDescriptorResponse.newBuilder()
            .setConfig(obj.config.run(ConfigurationDescriptorMapper::convert))
            .build()
    }

}
