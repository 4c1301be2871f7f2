/*
 * Describes a send authorization as a spend limit made of Coin values and an allowList of strings,
 * at protobuf indices 1 and 2. KotlinxSerializer chooses a path on each call. Protobuf mapper
 * encoders receive SendAuthorizationMapper's output through encodeValue, and mapper decoders
 * supply bytes for SendAuthorizationMapper to rebuild. Any other encoder or decoder uses the
 * generated serializer.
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
@Serializable(with = SendAuthorization.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.SendAuthorization")
data class SendAuthorization(
    @ProtobufIndex(1)
    val spendLimit: List<Coin>,
    @ProtobufIndex(2)
    val allowList: List<String>,
) {

    object KotlinxSerializer : KSerializer<SendAuthorization> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SendAuthorization) {

            // The type check both selects the mapper path and smart-casts encoder, so encodeValue
            // becomes available.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SendAuthorizationMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): SendAuthorization {

            if (decoder is ProtobufMapperDecoder) {
                return SendAuthorizationMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
