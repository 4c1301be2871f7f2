/*
 * Models an empty configuration-descriptor request with no fields and serializes it by a route
 * chosen from the runtime type of the encoder or decoder. Protobuf mapper codecs use
 * GetConfigurationDescriptorRequestMapper, which parses the raw bytes on decode, while any other
 * format uses the serializer kept by @KeepGeneratedSerializer.
 */
package cosmos.base.reflection.v2alpha1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = GetConfigurationDescriptorRequest.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.GetConfigurationDescriptorRequest")
class GetConfigurationDescriptorRequest {


    object KotlinxSerializer : KSerializer<GetConfigurationDescriptorRequest> {

        private val delegator: KSerializer<GetConfigurationDescriptorRequest> = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetConfigurationDescriptorRequest) {
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(GetConfigurationDescriptorRequestMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * The bytes are read whole with decodeByteArray and handed to the mapper to parse.
         */
        override fun deserialize(decoder: Decoder): GetConfigurationDescriptorRequest {
            return when (decoder) {
                is ProtobufMapperDecoder -> GetConfigurationDescriptorRequestMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }

}
