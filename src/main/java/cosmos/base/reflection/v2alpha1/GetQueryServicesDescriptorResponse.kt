/*
 * Declares the response that carries one QueryServicesDescriptor, with a serializer that routes by
 * format. Protobuf mapper encoders and decoders exchange the whole message as bytes through
 * GetQueryServicesDescriptorResponseMapper. Every other encoder or decoder uses the
 * plugin-generated serializer built from the data class.
 */
package cosmos.base.reflection.v2alpha1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = GetQueryServicesDescriptorResponse.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.GetQueryServicesDescriptorResponse")
public data class GetQueryServicesDescriptorResponse(

    @ProtobufIndex(1)
    public val queries: QueryServicesDescriptor,

) {

    public object KotlinxSerializer : KSerializer<GetQueryServicesDescriptorResponse> {

        /**
         * generatedSerializer is available because of KeepGeneratedSerializer, and it supplies
         * both the descriptor and the fallback path.
         */
        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetQueryServicesDescriptorResponse) {
            if (encoder is ProtobufMapperEncoder) encoder.encodeValue(GetQueryServicesDescriptorResponseMapper.serialize(value))
            else delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GetQueryServicesDescriptorResponse {
            // decodeByteArray reads the encoded message bytes, and the mapper turns them back into
            // this type.
            return if (decoder is ProtobufMapperDecoder) GetQueryServicesDescriptorResponseMapper.deserialize(decoder.decodeByteArray())
            else delegator.deserialize(decoder)
        }

    }

}
