/*
 * Gives the fieldless weighted-vote response a kotlinx serializer that branches on the format. The
 * protobuf mapper encoder and decoder route through MsgVoteWeightedResponseMapper, while every
 * other encoder or decoder uses the plugin-generated serializer.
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

@SerialName("cosmos.gov.v1beta1.MsgVoteWeightedResponse")
@KeepGeneratedSerializer
@Serializable(with = MsgVoteWeightedResponse.KotlinxSerializer::class)
/**
 * MsgVoteWeightedResponse defines the Msg/VoteWeighted response type.
 */
public class MsgVoteWeightedResponse {

    public object KotlinxSerializer : KSerializer<MsgVoteWeightedResponse> {
        private val delegator: KSerializer<MsgVoteWeightedResponse> =
            generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: MsgVoteWeightedResponse) {
            if (encoder is
                    ProtobufMapperEncoder) {
                // The mapper produces the value written here, so the generated field-by-field
                // encoding is not used for this format.
                encoder.encodeValue(MsgVoteWeightedResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgVoteWeightedResponse {
            return if (decoder is
                    ProtobufMapperDecoder) {
                // Takes the full message bytes in one read and lets the mapper parse them.
                MsgVoteWeightedResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
