/*
 * Carries the address string returned by an address-bytes-to-string query. Its KotlinxSerializer
 * checks the encoder or decoder type: protobuf mapper ones get the whole value converted by
 * AddressBytesToStringResponseMapper, and any other format is handled by the generated serializer,
 * field by field, under the name address_string.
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
@Serializable(AddressBytesToStringResponse.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.AddressBytesToStringResponse")
data class AddressBytesToStringResponse(
    @ProtobufIndex(1)
    @SerialName("address_string")
    val addressString: String,
) {
    object KotlinxSerializer: KSerializer<AddressBytesToStringResponse> {
        /**
         * KeepGeneratedSerializer keeps this callable, and it also provides the descriptor below,
         * so both paths report the same structure.
         */
        private val delegator: KSerializer<AddressBytesToStringResponse> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: AddressBytesToStringResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(AddressBytesToStringResponseMapper.serialize(value))
                // Without this return the generated serializer would write the value again after
                // the mapper's output.
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): AddressBytesToStringResponse {
            if (decoder is ProtobufMapperDecoder) {
                return AddressBytesToStringResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
