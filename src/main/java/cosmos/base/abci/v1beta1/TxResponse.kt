/*
 * Describes one transaction's result: its height, hash, codespace and code, data, raw log and
 * parsed logs, info, gas figures, the transaction packed in an Any, a timestamp string and events.
 * Mapper encoders and decoders exchange the whole message through TxResponseMapper. All other
 * formats run the plugin-generated serializer, and its descriptor is reused here so both paths
 * report the same schema.
 */
package cosmos.base.abci.v1beta1

import google.protobuf.Any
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
import pelveza.abci.Event

/**
 * gasWanted and gasUsed are signed Long here, while GasInfo holds them as ULong, so copying values
 * between the two needs an explicit conversion.
 */
@KeepGeneratedSerializer
@Serializable(with = TxResponse.KotlinxSerializer::class)
@SerialName("cosmos.base.abci.v1beta1.TxResponse")
data class TxResponse(
    @ProtobufIndex(1)
    val height: Long,
    @ProtobufIndex(2)
    val txhash: String,
    @ProtobufIndex(3)
    val codespace: String,
    @ProtobufIndex(4)
    val code: UInt,
    @ProtobufIndex(5)
    val data: String,
    @ProtobufIndex(6)
    val rawLog: String,
    @ProtobufIndex(7)
    val logs: List<ABCIMessageLog>,
    @ProtobufIndex(8)
    val info: String,
    @ProtobufIndex(9)
    val gasWanted: Long,
    @ProtobufIndex(10)
    val gasUsed: Long,
    @ProtobufIndex(11)
    val tx: Any,
    @ProtobufIndex(12)
    val timestamp: String,
    @ProtobufIndex(13)
    val events: List<Event>,
) {

    object KotlinxSerializer : KSerializer<TxResponse> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TxResponse) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(TxResponseMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        /**
         * The logs list is decoded by the generated serializer only when the decoder is not a
         * mapper decoder, and each ABCIMessageLog element then goes through its own
         * KotlinxSerializer.
         */
        override fun deserialize(decoder: Decoder): TxResponse {
            if (decoder is ProtobufMapperDecoder) {
                return TxResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
