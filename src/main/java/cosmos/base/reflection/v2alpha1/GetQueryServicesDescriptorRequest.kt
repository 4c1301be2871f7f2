/*
 * Declares the empty GetQueryServicesDescriptorRequest and a serializer that picks its wire path
 * by encoder or decoder type. Protobuf mapper encoders and decoders exchange the message as raw
 * bytes through GetQueryServicesDescriptorRequestMapper. Any other format falls back to the
 * plugin-generated serializer.
 */
package cosmos.base.reflection.v2alpha1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = GetQueryServicesDescriptorRequest.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.GetQueryServicesDescriptorRequest")
public class GetQueryServicesDescriptorRequest {

    public object KotlinxSerializer : KSerializer<GetQueryServicesDescriptorRequest> {

        /**
         * KeepGeneratedSerializer keeps the plugin-built serializer reachable here, even though
         * the class names a custom serializer.
         */
        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetQueryServicesDescriptorRequest) {
            // The mapper's serialize produces the value that encodeValue writes, while other
            // encoders get the generated structure.
            if (encoder is ProtobufMapperEncoder) encoder.encodeValue(GetQueryServicesDescriptorRequestMapper.serialize(value))
            else delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GetQueryServicesDescriptorRequest {
            return if (decoder is ProtobufMapperDecoder) GetQueryServicesDescriptorRequestMapper.deserialize(decoder.decodeByteArray())
            else delegator.deserialize(decoder)
        }

    }

}
