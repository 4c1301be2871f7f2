/*
 * Wraps MsgSubmitProposalResponse, one ULong proposalId, in a serializer that branches on format.
 * A protobuf mapper encoder gets the value encoded whole by MsgSubmitProposalResponseMapper, and a
 * mapper decoder's byte array is turned back by the same mapper. Anything else is delegated to the
 * generated serializer.
 */
package cosmos.group.v1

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

/**
 * proposalId is unsigned, so values above Long.MAX_VALUE stay positive here.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgSubmitProposalResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgSubmitProposalResponse")
data class MsgSubmitProposalResponse(
    @ProtobufIndex(1)
    val proposalId: ULong,
) {

    object KotlinxSerializer : KSerializer<MsgSubmitProposalResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgSubmitProposalResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgSubmitProposalResponseMapper.serialize(value))
                return
            }

            // This is reached only when the encoder is not a ProtobufMapperEncoder. For proposalId
            // 7, JSON output would be {"proposalId":7}.
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgSubmitProposalResponse {
            if (decoder is ProtobufMapperDecoder) {
                return MsgSubmitProposalResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
