/*
 * Models the response that carries one configuration description as protobuf field 1, plus a
 * serializer that picks its route from the runtime encoder or decoder type. Protobuf mapper codecs
 * go through GetConfigurationDescriptorResponseMapper, which converts the nested value with
 * ConfigurationDescriptorMapper, and every other format uses the serializer kept by
 * @KeepGeneratedSerializer, whose descriptor both routes share.
 */
package cosmos.base.reflection.v2alpha1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = GetConfigurationDescriptorResponse.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.GetConfigurationDescriptorResponse")
data class GetConfigurationDescriptorResponse(
    @ProtobufIndex(1) val config: ConfigurationDescriptor
) {


    object KotlinxSerializer : KSerializer<GetConfigurationDescriptorResponse> {

        /**
         * Taking the kept serializer instead of this object stops the annotation from routing
         * calls back here forever.
         */
        private val delegator: KSerializer<GetConfigurationDescriptorResponse> = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetConfigurationDescriptorResponse) {
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(GetConfigurationDescriptorResponseMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): GetConfigurationDescriptorResponse {
            return when (decoder) {
                is ProtobufMapperDecoder -> GetConfigurationDescriptorResponseMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }

}
