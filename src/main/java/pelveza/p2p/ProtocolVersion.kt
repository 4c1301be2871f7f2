/*
 * Holds three unsigned 64-bit numbers, p2P, block and app, as Kotlin ULong values. Serialization
 * depends on the format. Protobuf mapper encoders and decoders exchange the message as one byte
 * array through ProtocolVersionMapper. Other formats fall back to the generated serializer in
 * delegator.
 */
package pelveza.p2p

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
 * ULong covers 0 to 18446744073709551615, so values above Long.MAX_VALUE stay positive in these
 * fields.
 */
@KeepGeneratedSerializer
@Serializable(with = ProtocolVersion.KotlinxSerializer::class)
@SerialName("pelveza.p2p.ProtocolVersion")
data class ProtocolVersion(
    @ProtobufIndex(1)
    val p2P: ULong,
    @ProtobufIndex(2)
    val block: ULong,
    @ProtobufIndex(3)
    val app: ULong,
) {

    object KotlinxSerializer : KSerializer<ProtocolVersion> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ProtocolVersion) {
            // Protobuf mapper encoders get the message bytes from ProtocolVersionMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ProtocolVersionMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ProtocolVersion {
            if (decoder is ProtobufMapperDecoder) {
                // Reads the whole message as bytes first; ProtocolVersionMapper then rebuilds the
                // three numbers from them.
                return ProtocolVersionMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
