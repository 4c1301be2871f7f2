/*
 * Holds a redelegation together with per-entry response data, and picks its wire form at runtime.
 * The custom serializer checks the encoder or decoder type. Protobuf mapper encoders and decoders
 * go through RedelegationResponseMapper. Any other format, such as JSON, uses the plugin-generated
 * serializer for the data class.
 */
package cosmos.staking.v1beta1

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
@Serializable(with = RedelegationResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.RedelegationResponse")
data class RedelegationResponse(
    @ProtobufIndex(index = 1)
    val redelegation: Redelegation,
    @ProtobufIndex(index = 2)
    val entries: List<RedelegationEntryResponse>,
) {


    // Uses the protobuf mapper for protobuf encoders/decoders, otherwise falls back to the delegator
    object KotlinxSerializer : KSerializer<RedelegationResponse> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RedelegationResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // The return is needed here; without it, the fallback below would encode the value
                // a second time.
                encoder.encodeValue(RedelegationResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): RedelegationResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The protobuf decoder supplies the raw message bytes, which the mapper parses and
                // converts into the data class.
                return RedelegationResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
