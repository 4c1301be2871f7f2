/*
 * Pairs a validator with whether it signed the last block and its vote extension bytes. The record
 * serializes through ExtendedVoteInfoMapper as raw bytes for protobuf mapper encoders and
 * decoders, and through the plugin-generated serializer for other formats.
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
 * All three fields are required with no defaults, so a missing extension has to be passed as an
 * empty array, never as null.
 */
@KeepGeneratedSerializer
@Serializable(with = ExtendedVoteInfo.KotlinxSerializer::class)
@SerialName("pelveza.abci.ExtendedVoteInfo")
data class ExtendedVoteInfo(
    @ProtobufIndex(1)
    val validator: Validator,
    @ProtobufIndex(2)
    val signedLastBlock: Boolean,
    @ProtobufIndex(3)
    val voteExtension: ByteArray,
) {

    object KotlinxSerializer : KSerializer<ExtendedVoteInfo> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ExtendedVoteInfo) {
            // Protobuf mapper encoders get the message bytes from ExtendedVoteInfoMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ExtendedVoteInfoMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        /**
         * Applies the same type check as serialize, so bytes written by the mapper branch are read
         * back by the mapper branch.
         */
        override fun deserialize(decoder: Decoder): ExtendedVoteInfo {
            if (decoder is ProtobufMapperDecoder) {
                return ExtendedVoteInfoMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
