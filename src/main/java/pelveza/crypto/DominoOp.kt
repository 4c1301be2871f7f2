/*
 * Declares DominoOp, a data class of three strings tagged with protobuf field numbers 1 to 3. Its
 * kotlinx serializer picks a path by checking the encoder or decoder type.
 */
package pelveza.crypto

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
@Serializable(DominoOp.KotlinxSerializer::class)
@SerialName("pelveza.crypto.DominoOp")
data class DominoOp(
    @property:ProtobufIndex(1)
    val key: String,
    @property:ProtobufIndex(2)
    val input: String,
    @property:ProtobufIndex(3)
    val output: String,
) {
    // Protobuf mapper encoders/decoders get the binary protobuf form; other formats go through the delegator.
    internal object KotlinxSerializer : KSerializer<DominoOp> {
        private val delegator = generatedSerializer()
        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DominoOp) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DominoOpMapper.serialize(value))

                // Returning here stops the delegator from encoding the value a second time.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): DominoOp {
            if (decoder is ProtobufMapperDecoder) {
                // Reads the whole message as one byte array and parses it with DominoOpMapper,
                // mirroring serialize.
                return DominoOpMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
