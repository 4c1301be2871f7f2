/*
 * Holds one commit signature: a BlockIDFlag, validator address bytes, a timestamp and signature
 * bytes. KotlinxSerializer sends protobuf mapper encoders and decoders through CommitSigMapper as
 * a byte array. For other formats, the generated serializer in delegator writes blockIdFlag with
 * the enum's plugin serializer and timestamp with Timestamp's own serializer.
 */
package pelveza.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import google.protobuf.Timestamp

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * Data class equality compares validatorAddress and signature by array reference, not by byte
 * content.
 */
@KeepGeneratedSerializer
@Serializable(with = CommitSig.KotlinxSerializer::class)
@SerialName("pelveza.types.CommitSig")
data class CommitSig(
    @ProtobufIndex(1)
    val blockIdFlag: BlockIDFlag,
    @ProtobufIndex(2)
    val validatorAddress: ByteArray,
    @ProtobufIndex(3)
    val timestamp: Timestamp,
    @ProtobufIndex(4)
    val signature: ByteArray,
) {

    object KotlinxSerializer : KSerializer<CommitSig> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: CommitSig) {
            // Protobuf mapper encoders get the message bytes from CommitSigMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(CommitSigMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): CommitSig {
            if (decoder is ProtobufMapperDecoder) {
                // Reads the complete message as bytes and lets CommitSigMapper rebuild every field
                // from them.
                return CommitSigMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
