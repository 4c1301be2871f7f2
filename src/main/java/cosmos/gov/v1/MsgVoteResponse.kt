/*
 * Represents the reply to a vote message, which has no fields. Its serialization is routed the
 * same way as the request type: protobuf mapper encoders and decoders go through
 * MsgVoteResponseMapper, and any other format uses the plugin-generated serializer.
 */
package cosmos.gov.v1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = MsgVoteResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.MsgVoteResponse")
class MsgVoteResponse {

    internal object KotlinxSerializer : KSerializer<MsgVoteResponse> {

        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgVoteResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgVoteResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgVoteResponse {
            // Even though the message has no fields, the bytes are still read from the decoder and
            // handed to the mapper, so the protobuf path still consumes the encoded message.
            return if (decoder is ProtobufMapperDecoder) {
                MsgVoteResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
