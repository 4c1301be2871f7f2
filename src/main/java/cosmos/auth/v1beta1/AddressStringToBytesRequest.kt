/*
 * Carries the address string sent in an address-string-to-bytes query. KotlinxSerializer picks the
 * encoding by format: with a protobuf mapper encoder or decoder the whole value goes through
 * AddressStringToBytesRequestMapper as one byte array, and otherwise the plugin-generated
 * serializer handles the address_string field with index 1.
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
@Serializable(AddressStringToBytesRequest.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.AddressStringToBytesRequest")
data class AddressStringToBytesRequest(
    @ProtobufIndex(1)
    @SerialName("address_string")
    val addressString: String,
) {
    object KotlinxSerializer: KSerializer<AddressStringToBytesRequest> {
        /**
         * The plugin serializer stays reachable because of KeepGeneratedSerializer and serves
         * every non-mapper format.
         */
        private val delegator: KSerializer<AddressStringToBytesRequest> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: AddressStringToBytesRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(AddressStringToBytesRequestMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): AddressStringToBytesRequest {
            // A mapper decoder yields the encoded message as bytes, which the mapper turns back
            // into this class.
            if (decoder is ProtobufMapperDecoder) {
                return AddressStringToBytesRequestMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
