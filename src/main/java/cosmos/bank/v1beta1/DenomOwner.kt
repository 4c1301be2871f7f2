/*
 * Declares an owner of a denomination as an address with a single Coin balance, serialized through
 * a custom kotlinx serializer. Protobuf mapper encoders and decoders get bytes produced and read
 * by DenomOwnerMapper. Every other format is handled by the generated serializer that
 * @KeepGeneratedSerializer keeps.
 */
package cosmos.bank.v1beta1

import cosmos.base.v1beta1.Coin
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
@Serializable(with = DenomOwner.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.DenomOwner")
data class DenomOwner(
    @ProtobufIndex(1)
    val address: String,
    @ProtobufIndex(2)
    val balance: Coin
) {
    object KotlinxSerializer : KSerializer<DenomOwner> {
        private val delegator = generatedSerializer()

        /**
         * Sharing the generated descriptor keeps the field layout the same whichever path is
         * taken.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): DenomOwner {
            if (decoder is ProtobufMapperDecoder) {
                return DenomOwnerMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: DenomOwner) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DenomOwnerMapper.serialize(value))
                // The early return stops the generated serializer from also writing the value.
                return
            }

            delegator.serialize(encoder, value)
        }
    }
}
