/*
 * Holds the authz genesis state as a list of grant authorizations and picks the encoding path when
 * serialized. Protobuf mapper encoders and decoders go through GenesisStateMapper, and any other
 * format uses the plugin-generated serializer.
 */
package cosmos.authz.v1beta1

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
@Serializable(with = GenesisState.KotlinxSerializer::class)
@SerialName("cosmos.authz.v1beta1.GenesisState")
data class GenesisState(
    @ProtobufIndex(1) val authorization: List<GrantAuthorization>
) {
    object KotlinxSerializer : KSerializer<GenesisState> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GenesisState) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GenesisStateMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GenesisState {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as one byte array, which the mapper parses and
                // converts back into the Kotlin type.
                return GenesisStateMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
