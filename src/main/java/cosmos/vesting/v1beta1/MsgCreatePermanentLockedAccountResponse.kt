/*
 * A response message with no fields, given the same two-path serializer as the request.
 * Protobuf-mapper encoders and decoders go through MsgCreatePermanentLockedAccountResponseMapper,
 * and any other format uses the generated serializer.
 */
package cosmos.vesting.v1beta1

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
@Serializable(with = MsgCreatePermanentLockedAccountResponse.KotlinxSerializer::class)
@SerialName("cosmos.vesting.v1beta1.MsgCreatePermanentLockedAccountResponse")
class MsgCreatePermanentLockedAccountResponse {


    object KotlinxSerializer : KSerializer<MsgCreatePermanentLockedAccountResponse> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgCreatePermanentLockedAccountResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // Even with no fields, the value still goes through the mapper, which produces an
                // empty protobuf message to encode.
                encoder.encodeValue(MsgCreatePermanentLockedAccountResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgCreatePermanentLockedAccountResponse {
            return if (decoder is ProtobufMapperDecoder) {
                // Whatever the bytes contain, the mapper's convert step returns a new empty
                // response.
                MsgCreatePermanentLockedAccountResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
