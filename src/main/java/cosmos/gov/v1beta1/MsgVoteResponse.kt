/*
 * Gives the fieldless vote response a kotlinx serializer that picks its path by format. Under the
 * protobuf mapper encoder or decoder it hands the value to MsgVoteResponseMapper. Under any other
 * format it defers to the plugin-generated serializer.
 */
package cosmos.gov.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@SerialName("cosmos.gov.v1beta1.MsgVoteResponse")
@KeepGeneratedSerializer
@Serializable(with = MsgVoteResponse.KotlinxSerializer::class)
/**
 * MsgVoteResponse defines the Msg/Vote response type.
 */
public class MsgVoteResponse {

    public object KotlinxSerializer : KSerializer<MsgVoteResponse> {
        private val delegator: KSerializer<MsgVoteResponse> =
            generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: MsgVoteResponse) {
            if (encoder is
                    ProtobufMapperEncoder) {
                encoder.encodeValue(MsgVoteResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgVoteResponse {
            return if (decoder is
                    ProtobufMapperDecoder) {
                // Reads the whole message as one byte array and lets the mapper parse it, instead
                // of decoding field by field.
                MsgVoteResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
