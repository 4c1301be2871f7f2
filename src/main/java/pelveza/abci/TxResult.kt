/*
 * Defines the transaction-result record with protobuf indices 1 to 4, including a nested
 * ResponseDeliverTx. Its custom kotlinx serializer sends protobuf-mapper encoders and decoders
 * through TxResultMapper's byte form. Every other format uses the plugin-generated serializer,
 * whose descriptor is reused so both paths report the same shape.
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
@Serializable(with = TxResult.KotlinxSerializer::class)
@SerialName("pelveza.abci.TxResult")
data class TxResult(
        @ProtobufIndex(index = 1)
        val height: Long,

        @ProtobufIndex(index = 2)
        val index: UInt,

        @ProtobufIndex(index = 3)
        val tx: ByteArray,

        @ProtobufIndex(index = 4)
        val result: ResponseDeliverTx
) {

    object KotlinxSerializer : KSerializer<TxResult> {
        private val delegator: KSerializer<TxResult> = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TxResult) {
            if (encoder is ProtobufMapperEncoder) {
                // The whole TxResult, including the nested result, is written as one message value
                // produced by TxResultMapper.
                encoder.encodeValue(TxResultMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): TxResult {
            if (decoder is ProtobufMapperDecoder) {
                // This reads back the bytes written by serialize and parses them with
                // TxResultMapper.
                return TxResultMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
