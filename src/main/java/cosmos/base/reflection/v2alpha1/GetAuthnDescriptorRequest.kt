/*
 * Defines the empty request message used to fetch the authentication descriptor, together with its
 * serializer. The class carries no fields, so every instance has the same content. With protobuf
 * mapper encoders and decoders, GetAuthnDescriptorRequestMapper produces or reads the message
 * bytes; any other format uses the plugin-built serializer.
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
@Serializable(with = GetAuthnDescriptorRequest.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.GetAuthnDescriptorRequest")
class GetAuthnDescriptorRequest {


    object KotlinxSerializer : KSerializer<GetAuthnDescriptorRequest> {
        /**
         * Kept plugin-built serializer; its descriptor is shared so both paths report the same
         * empty structure.
         */
        private val delegator: KSerializer<GetAuthnDescriptorRequest> = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        // Protobuf mapper encoders get the encoded message bytes; any other encoder goes through the delegator.
        override fun serialize(encoder: Encoder, value: GetAuthnDescriptorRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GetAuthnDescriptorRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): GetAuthnDescriptorRequest {
            // A mapper decoder yields the message bytes, and the mapper turns them back into a new
            // empty request.
            return if (decoder is ProtobufMapperDecoder) {
                GetAuthnDescriptorRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
