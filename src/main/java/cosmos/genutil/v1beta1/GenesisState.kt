/*
 * Holds genesis transactions as raw byte arrays and lets them be serialized either as protobuf
 * through GenesisStateMapper or by kotlinx's generated serializer. KotlinxSerializer picks the
 * route from the encoder or decoder type. Protobuf output written by serialize is read back by
 * deserialize as a single byte array.
 */
package cosmos.genutil.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * genTxs carries protobuf index 1. In a data class, equals and hashCode compare its ByteArray
 * entries by reference, so two states holding equal bytes in separate arrays are not equal.
 */
@KeepGeneratedSerializer
@Serializable(with = GenesisState.KotlinxSerializer::class)
@SerialName("cosmos.genutil.v1beta1.GenesisState")
public data class GenesisState(
    @ProtobufIndex(1)
    public val genTxs: List<ByteArray>,
) {
    public companion object
    public object KotlinxSerializer : KSerializer<GenesisState> by generatedSerializer() {
        override fun serialize(encoder: Encoder, value: GenesisState) {
            // Only a ProtobufMapperEncoder gets GenesisState as protobuf bytes from
            // GenesisStateMapper. Every other encoder goes through generatedSerializer().
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GenesisStateMapper.serialize(value))
            } else {
                generatedSerializer().serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): GenesisState {
            return if (decoder is ProtobufMapperDecoder) {
                // decodeByteArray takes the whole encoded message, matching encodeValue in
                // serialize, and GenesisStateMapper parses it back.
                GenesisStateMapper.deserialize(decoder.decodeByteArray())
            } else {
                generatedSerializer().deserialize(decoder)
            }
        }
    }
}
