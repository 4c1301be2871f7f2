/*
 * GetResponse wraps one protobuf Any result as field 1. Protobuf mapper encoders and decoders go
 * through GetResponseMapper, and other formats use the plugin-generated serializer.
 */
package cosmos.orm.query.v1alpha1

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
@Serializable(with = GetResponse.KotlinxSerializer::class)
@SerialName("cosmos.orm.query.v1alpha1.GetResponse")
data class GetResponse(
        @ProtobufIndex(1)
        val result: google.protobuf.Any,
) {

    object KotlinxSerializer : KSerializer<GetResponse> {

        /**
         * This kept generated serializer supplies the descriptor and the fallback path. Calling
         * GetResponse.serializer() would return this object itself.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetResponse) {
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(GetResponseMapper.serialize(value))
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GetResponse {
            if (decoder is ProtobufMapperDecoder) {
                // On the mapper path the whole encoded message is taken as one byte array, and
                // GetResponseMapper builds the response from it.
                return GetResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
