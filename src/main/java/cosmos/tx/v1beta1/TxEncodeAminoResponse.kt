/*
 * Holds the amino-encoded bytes returned by a transaction encode call and picks how they are
 * serialized. Under the protobuf mapper encoder or decoder, the whole value goes through
 * TxEncodeAminoResponseMapper as protobuf wire bytes. Every other format falls back to the
 * generated serializer kept by @KeepGeneratedSerializer. Because this is a data class holding a
 * ByteArray, equals and hashCode compare the array by reference, not by content.
 */
package cosmos.tx.v1beta1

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
@Serializable(TxEncodeAminoResponse.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.TxEncodeAminoResponse")
data class TxEncodeAminoResponse(

    @ProtobufIndex(1)
    val aminoBinary: ByteArray

) {


    object KotlinxSerializer : KSerializer<TxEncodeAminoResponse> {

        /**
         * The generated serializer stays available so that non-mapper formats still get
         * field-by-field encoding.
         */
        private val delegator = generatedSerializer()
        /**
         * The descriptor is reused from the generated serializer, so both paths report the same
         * shape.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TxEncodeAminoResponse) {
            // The encoder's type picks the path: the mapper encoder receives one opaque value from
            // the mapper instead of per-field calls.
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(TxEncodeAminoResponseMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): TxEncodeAminoResponse {
            // This mirrors serialize: the mapper decoder yields the whole message as a byte array,
            // which the mapper then parses.
            return when (decoder) {
                is ProtobufMapperDecoder -> TxEncodeAminoResponseMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }

    }

}
