/*
 * Holds the round number and the votes cast in that round, and chooses how the value is encoded.
 * Protobuf mapper encoders and decoders handle the whole value as one byte array through
 * CommitInfoMapper. Any other format uses the plugin-generated serializer, which goes field by
 * field.
 */
package pelveza.abci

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
 * CommitInfo contains votes for the particular round.
 */
@KeepGeneratedSerializer
@Serializable(with = CommitInfo.KotlinxSerializer::class)
@SerialName("pelveza.abci.CommitInfo")
data class CommitInfo(
    @ProtobufIndex(1) val round: Int,
    @ProtobufIndex(2) val votes: List<VoteInfo>
) {

    object KotlinxSerializer: KSerializer<CommitInfo> {

        /**
         * Serves both as the fallback path and as the source of the descriptor that every format
         * sees.
         */
        private val delegator: KSerializer<CommitInfo> = generatedSerializer()

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: CommitInfo) {

            // A mapper encoder gets the value as a single encoded unit rather than as separate
            // round and vote elements.
            if (encoder is ProtobufMapperEncoder) {

                encoder.encodeValue(CommitInfoMapper.serialize(value))

            } else {

                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): CommitInfo {

            return if (decoder is ProtobufMapperDecoder) {

                // The full message arrives as bytes, and CommitInfoMapper parses it back into a
                // CommitInfo.
                CommitInfoMapper.deserialize(decoder.decodeByteArray())

            } else {

                delegator.deserialize(decoder)
            }
        }

    }

}
