/*
 * Carries the raw address bytes of an address-bytes-to-string query for kotlinx.serialization.
 * KotlinxSerializer sends the value through AddressBytesToStringRequestMapper when the encoder or
 * decoder is a protobuf mapper one, and otherwise delegates to the plugin-generated serializer,
 * which uses the annotated name and index.
 */
package cosmos.auth.v1beta1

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
@Serializable(AddressBytesToStringRequest.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.AddressBytesToStringRequest")
data class AddressBytesToStringRequest(
    @ProtobufIndex(1)
    @SerialName("address_bytes")
    val addressBytes: ByteArray,
) {
    object KotlinxSerializer: KSerializer<AddressBytesToStringRequest> {
        /**
         * KeepGeneratedSerializer keeps this plugin serializer available even though the class
         * names KotlinxSerializer as its own.
         */
        private val delegator: KSerializer<AddressBytesToStringRequest> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: AddressBytesToStringRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(AddressBytesToStringRequestMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): AddressBytesToStringRequest {
            // The mapper path reads the whole message as one byte array rather than field by
            // field.
            if (decoder is ProtobufMapperDecoder) {
                return AddressBytesToStringRequestMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
