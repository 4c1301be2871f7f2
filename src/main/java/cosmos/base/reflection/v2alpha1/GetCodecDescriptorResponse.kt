/*
 * Models the response that carries one codec description as protobuf field 1, with a serializer
 * that picks its route from the runtime encoder or decoder. Protobuf mapper codecs hand off to
 * GetCodecDescriptorResponseMapper, which converts the nested codec through CodecDescriptorMapper,
 * and all other formats use the serializer kept by @KeepGeneratedSerializer.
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
@Serializable(with = GetCodecDescriptorResponse.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.GetCodecDescriptorResponse")
data class GetCodecDescriptorResponse(
    @ProtobufIndex(1) val codec: CodecDescriptor
) {


    object KotlinxSerializer : KSerializer<GetCodecDescriptorResponse> {

        /**
         * Delegating to the kept serializer, not to this object, stops the annotation from looping
         * calls back here.
         */
        private val delegator: KSerializer<GetCodecDescriptorResponse> = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetCodecDescriptorResponse) {
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(GetCodecDescriptorResponseMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): GetCodecDescriptorResponse {
            return when (decoder) {
                is ProtobufMapperDecoder -> GetCodecDescriptorResponseMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }

}
