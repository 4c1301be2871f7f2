/*
 * Declares the empty GetTxDescriptorRequest with a serializer that sends protobuf mapper encoders
 * and decoders through GetTxDescriptorRequestMapper as bytes. All other formats are left to the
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
@Serializable(with = GetTxDescriptorRequest.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.GetTxDescriptorRequest")
public class GetTxDescriptorRequest {

    public object KotlinxSerializer : KSerializer<GetTxDescriptorRequest> {

        private val delegator = generatedSerializer()

        /**
         * The generated serializer's descriptor is reused, so both paths report the same serial
         * name.
         */
        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetTxDescriptorRequest) {
            if (encoder is ProtobufMapperEncoder) encoder.encodeValue(GetTxDescriptorRequestMapper.serialize(value))
            else delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GetTxDescriptorRequest {
            // Only a decoder that passes the ProtobufMapperDecoder check reaches decodeByteArray
            // and the mapper; every other decoder takes the generated path.
            return if (decoder is ProtobufMapperDecoder) GetTxDescriptorRequestMapper.deserialize(decoder.decodeByteArray())
            else delegator.deserialize(decoder)
        }

    }

}
