/*
 * Represents an authz grant: a protobuf Any holding the authorization plus an expiration
 * Timestamp. It goes through GrantMapper when the encoder or decoder is a protobuf mapper one, and
 * otherwise through the generated serializer.
 */
package cosmos.authz.v1beta1

import google.protobuf.Any
import google.protobuf.Timestamp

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
@Serializable(with = Grant.KotlinxSerializer::class)
@SerialName("cosmos.authz.v1beta1.Grant")
data class Grant(
    @ProtobufIndex(1) val authorization: Any,
    @ProtobufIndex(2) val expiration: Timestamp
) {
    object KotlinxSerializer : KSerializer<Grant> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Grant) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GrantMapper.serialize(value))
                // Returning here stops the generated serializer from writing the fields a second
                // time after the mapper output.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Grant {
            if (decoder is ProtobufMapperDecoder) {
                return GrantMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
