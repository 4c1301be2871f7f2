/*
 * Holds the minting state as two text fields and serializes it by format. Protobuf mapper encoders
 * and decoders exchange it through MinterMapper, and every other kotlinx format goes through the
 * plugin-generated serializer.
 */
package cosmos.mint.v1beta1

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
 * inflation and annualProvisions are Strings, so any numeric reading of them happens outside this
 * class.
 */
@KeepGeneratedSerializer
@Serializable(with = Minter.KotlinxSerializer::class)
@SerialName("cosmos.mint.v1beta1.Minter")
data class Minter(
    @ProtobufIndex(1)
    val inflation: String,
    @ProtobufIndex(2)
    val annualProvisions: String,
) {

    object KotlinxSerializer : KSerializer<Minter> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Minter) {
            // Mapper encoders take the message as protobuf bytes; return so it is not written twice.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MinterMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Minter {
            // The mapper decoder supplies the whole message as a byte array, which MinterMapper
            // turns back into a Minter.
            if (decoder is ProtobufMapperDecoder) {
                return MinterMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
