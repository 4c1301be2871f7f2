/*
 * Holds the outcome of checking a transaction: code, data, log, info, gas wanted and used, events,
 * codespace, sender, priority and mempool error. code is a Kotlin UInt, so values up to 4294967295
 * fit without a sign. KotlinxSerializer gives protobuf mapper encoders and decoders the message as
 * one byte array via ResponseCheckTxMapper. Every other format is left to the generated serializer
 * in delegator.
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
@Serializable(with = ResponseCheckTx.KotlinxSerializer::class)
@SerialName("pelveza.abci.ResponseCheckTx")
data class ResponseCheckTx(
    @ProtobufIndex(1)
    val code: UInt,
    @ProtobufIndex(2)
    val data: ByteArray,
    @ProtobufIndex(3)
    val log: String,
    @ProtobufIndex(4)
    val info: String,
    @ProtobufIndex(5)
    val gasWanted: Long,
    @ProtobufIndex(6)
    val gasUsed: Long,
    @ProtobufIndex(7)
    val events: List<Event>,
    @ProtobufIndex(8)
    val codespace: String,
    @ProtobufIndex(9)
    val sender: String,
    @ProtobufIndex(10)
    val priority: Long,
    @ProtobufIndex(11)
    val mempoolError: String,
) {

    object KotlinxSerializer : KSerializer<ResponseCheckTx> {

        private val delegator = generatedSerializer()

        /**
         * Shared with the generated serializer, so descriptor-driven formats see the same eleven
         * fields in both branches.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseCheckTx) {
            // Protobuf mapper encoders get the message bytes from ResponseCheckTxMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ResponseCheckTxMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ResponseCheckTx {
            if (decoder is ProtobufMapperDecoder) {
                // decodeByteArray reads the whole encoded message before the mapper rebuilds the
                // object, nested events included.
                return ResponseCheckTxMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
