/*
 * Carries the answer to applying a snapshot chunk: a Result code, a list of unsigned chunk numbers
 * and a list of sender strings. The nested Result enum ties each constant to its protobuf number,
 * and forNumber turns a raw number back into a constant. KotlinxSerializer routes protobuf mapper
 * formats through ResponseApplySnapshotChunkMapper as a byte array. All other formats go through
 * the generated serializer.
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

@KeepGeneratedSerializer
@Serializable(with = ResponseApplySnapshotChunk.KotlinxSerializer::class)
@SerialName("pelveza.abci.ResponseApplySnapshotChunk")
data class ResponseApplySnapshotChunk(
    @ProtobufIndex(1)
    val result: Result,
    @ProtobufIndex(2)
    val refetchChunks: List<UInt>,
    @ProtobufIndex(3)
    val rejectSenders: List<String>,
) {

    @Serializable
    @SerialName("pelveza.abci.ResponseApplySnapshotChunk.Result")
    enum class Result(val number: Int) {

        @ProtobufIndex(0) UNKNOWN(0),
        @ProtobufIndex(1) ACCEPT(1),
        @ProtobufIndex(2) ABORT(2),
        @ProtobufIndex(3) RETRY(3),
        @ProtobufIndex(4) RETRY_SNAPSHOT(4),
        @ProtobufIndex(5) REJECT_SNAPSHOT(5),
        ;

        companion object {

            /**
             * Throws NoSuchElementException when no constant carries this number.
             */
            fun forNumber(number: Int): Result = values().first { it.number == number }
        }
    }

    object KotlinxSerializer : KSerializer<ResponseApplySnapshotChunk> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseApplySnapshotChunk) {
            // Protobuf mapper encoders get the message bytes from ResponseApplySnapshotChunkMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ResponseApplySnapshotChunkMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ResponseApplySnapshotChunk {
            if (decoder is ProtobufMapperDecoder) {
                return ResponseApplySnapshotChunkMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
