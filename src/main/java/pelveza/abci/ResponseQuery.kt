/*
 * Defines the Kotlin form of an ABCI query response and a kotlinx serializer that picks its
 * encoding from the encoder or decoder in use. Protobuf mapper streams get the whole message as
 * one byte array, built and parsed by ResponseQueryMapper. Every other format falls back to the
 * plugin-generated field-by-field serializer.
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

import pelveza.crypto.ProofOps

/**
 * The ProtobufIndex values skip 2, so from log onward a field's position in the constructor
 * differs from its index.
 */
@KeepGeneratedSerializer
@Serializable(with = ResponseQuery.KotlinxSerializer::class)
@SerialName("pelveza.abci.ResponseQuery")
data class ResponseQuery(
    @ProtobufIndex(1) val code: UInt,
    @ProtobufIndex(3) val log: String,
    @ProtobufIndex(4) val info: String,
    @ProtobufIndex(5) val index: Long,
    @ProtobufIndex(6) val key: ByteArray,
    @ProtobufIndex(7) val value: ByteArray,
    @ProtobufIndex(8) val proofOps: ProofOps,
    @ProtobufIndex(9) val height: Long,
    @ProtobufIndex(10) val codespace: String
) {


    // Protobuf mapper encoders/decoders get the raw protobuf bytes; everything else goes to the delegator.
    object KotlinxSerializer : KSerializer<ResponseQuery> {

        /**
         * Available only because of KeepGeneratedSerializer, which keeps the plugin serializer
         * even though a custom one is declared.
         */
        private val delegator: KSerializer<ResponseQuery> = generatedSerializer()

        /**
         * Formats that inspect the descriptor see the nine fields here, even when the protobuf
         * path writes a single byte array.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ResponseQuery) {
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(ResponseQueryMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * The protobuf branch reads the entire encoded message as one byte array and lets the
         * mapper parse it, mirroring serialize.
         */
        override fun deserialize(decoder: Decoder): ResponseQuery {
            return when (decoder) {
                is ProtobufMapperDecoder -> ResponseQueryMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }
}
