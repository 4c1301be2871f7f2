/*
 * Represents the field-less reply to a bank send as a serializable class. Its custom serializer
 * sends protobuf-mapper encoders and decoders through MsgSendResponseMapper and leaves every other
 * format to the generated serializer.
 */
package cosmos.bank.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = MsgSendResponse.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.MsgSendResponse")
class MsgSendResponse {

    object KotlinxSerializer : KSerializer<MsgSendResponse> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgSendResponse) {
            // Mapper encoders get the value from MsgSendResponseMapper.serialize rather than an
            // empty structure.
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(
                    MsgSendResponseMapper.serialize(value)
                )
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgSendResponse {
            // Mapper decoders yield the encoded bytes; MsgSendResponseMapper parses them and
            // returns a new empty instance.
            if (decoder is ProtobufMapperDecoder) {
                return MsgSendResponseMapper.deserialize(
                    decoder.decodeByteArray()
                )
            }

            return delegator.deserialize(decoder)
        }
    }
}
