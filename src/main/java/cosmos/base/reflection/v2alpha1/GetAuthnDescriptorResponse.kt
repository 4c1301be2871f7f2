/*
 * Defines the response that carries an AuthnDescriptor, together with its serializer. The
 * serializer branches on the kind of encoder and decoder. Protobuf mapper variants exchange the
 * whole message as bytes through GetAuthnDescriptorResponseMapper. Any other format uses the
 * plugin-built serializer over the authn field.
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
@Serializable(with = GetAuthnDescriptorResponse.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.GetAuthnDescriptorResponse")
data class GetAuthnDescriptorResponse(
    @ProtobufIndex(index = 1)
    val authn: AuthnDescriptor,
) {


    object KotlinxSerializer : KSerializer<GetAuthnDescriptorResponse> {
        /**
         * Kept plugin-built serializer; its descriptor is reused as this object's so both paths
         * share one structure description.
         */
        private val delegator: KSerializer<GetAuthnDescriptorResponse> = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        // Protobuf mapper encoders get the encoded message bytes; any other encoder goes through the delegator.
        override fun serialize(encoder: Encoder, value: GetAuthnDescriptorResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GetAuthnDescriptorResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): GetAuthnDescriptorResponse {
            // A mapper decoder hands over the encoded message as bytes, and the mapper turns them
            // back into a response that includes its authn descriptor.
            return if (decoder is ProtobufMapperDecoder) {
                GetAuthnDescriptorResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
