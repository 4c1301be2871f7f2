/*
 * Models an empty reflection request with no fields and serializes it by one of two routes, chosen
 * from the runtime type of the encoder or decoder. Protobuf mapper codecs go through
 * GetCodecDescriptorRequestMapper, while every other format, such as JSON, uses the serializer
 * kept by @KeepGeneratedSerializer.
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
@Serializable(with = GetCodecDescriptorRequest.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.GetCodecDescriptorRequest")
class GetCodecDescriptorRequest {


    object KotlinxSerializer : KSerializer<GetCodecDescriptorRequest> {

        private val delegator: KSerializer<GetCodecDescriptorRequest> = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetCodecDescriptorRequest) {
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(GetCodecDescriptorRequestMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * The mapper parses the raw bytes read from the decoder into a new instance that has no
         * fields.
         */
        override fun deserialize(decoder: Decoder): GetCodecDescriptorRequest {
            return when (decoder) {
                is ProtobufMapperDecoder -> GetCodecDescriptorRequestMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }

}
