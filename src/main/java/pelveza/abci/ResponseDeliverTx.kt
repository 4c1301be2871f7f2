/*
 * Holds a transaction-delivery response made of a result code, a byte payload, log and info text,
 * gas wanted and used, events and a codespace, each tagged with protobuf field number 1 to 8. Its
 * serializer follows the same pattern as ResponseCommit. Protobuf mapper encoders and decoders go
 * through ResponseDeliverTxMapper as a whole message, and other formats use the generated
 * serializer.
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
 * Keeps the plugin serializer reachable through generatedSerializer even though a custom
 * serializer is set below.
 */
@KeepGeneratedSerializer
@Serializable(with = ResponseDeliverTx.KotlinxSerializer::class)
@SerialName("pelveza.abci.ResponseDeliverTx")
data class ResponseDeliverTx(
    @ProtobufIndex(index = 1)
    val code: UInt,
    @ProtobufIndex(index = 2)
    val data: ByteArray,
    @ProtobufIndex(index = 3)
    val log: String,
    @ProtobufIndex(index = 4)
    val info: String,
    @ProtobufIndex(index = 5)
    val gasWanted: Long,
    @ProtobufIndex(index = 6)
    val gasUsed: Long,
    @ProtobufIndex(index = 7)
    val events: List<Event>,
    @ProtobufIndex(index = 8)
    val codespace: String
) {

    object KotlinxSerializer : KSerializer<ResponseDeliverTx> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): ResponseDeliverTx {
            // A mapper decoder supplies the encoded message bytes, and the mapper parses and
            // converts them, events included.
            return if (decoder is ProtobufMapperDecoder) {
                ResponseDeliverTxMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

        override fun serialize(encoder: Encoder, value: ResponseDeliverTx) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ResponseDeliverTxMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

    }

}
