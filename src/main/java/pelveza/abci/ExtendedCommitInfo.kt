/*
 * Defines ExtendedCommitInfo, which holds a round number and its list of ExtendedVoteInfo votes,
 * together with a kotlinx serializer that chooses its codec by format. When the encoder or decoder
 * comes from the protobuf mapper library, the message is handled as one byte array through
 * ExtendedCommitInfoMapper. Every other format falls back to the generated serializer, which
 * @KeepGeneratedSerializer keeps available.
 */
package pelveza.abci

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = ExtendedCommitInfo.KotlinxSerializer::class)
@SerialName("pelveza.abci.ExtendedCommitInfo")
data class ExtendedCommitInfo(
    @ProtobufIndex(1)
    val round: Int,
    @ProtobufIndex(2)
    val votes: List<ExtendedVoteInfo>,
) {
    object KotlinxSerializer : KSerializer<ExtendedCommitInfo> {
        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor lets non-protobuf formats see the same field names and
         * shape as the default serializer.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        // Protobuf mapper codecs get the message bytes; any other format goes through the delegator
        override fun serialize(encoder: Encoder, value: ExtendedCommitInfo) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ExtendedCommitInfoMapper.serialize(value))
                // This early return stops the delegator from writing the value a second time.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ExtendedCommitInfo {
            if (decoder is ProtobufMapperDecoder) {
                return ExtendedCommitInfoMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
