/*
 * Wraps a transaction's raw bytes in a serializable Kotlin value whose custom serializer picks the
 * encoding path at runtime. Protobuf mapper encoders and decoders go through
 * RequestDeliverTxMapper, which converts to and from the protobuf message. Every other format
 * falls back to the plugin-generated serializer that @KeepGeneratedSerializer keeps reachable.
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
@Serializable(with = RequestDeliverTx.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestDeliverTx")
data class RequestDeliverTx(@ProtobufIndex(index = 1) val tx: ByteArray) {

    object KotlinxSerializer : KSerializer<RequestDeliverTx> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestDeliverTx) {
            // With a mapper encoder, the whole value is written as one mapped protobuf payload
            // rather than field by field.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RequestDeliverTxMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): RequestDeliverTx {
            if (decoder is ProtobufMapperDecoder) {
                // The message arrives as a single byte array, which the mapper parses and converts
                // back into this class.
                return RequestDeliverTxMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
