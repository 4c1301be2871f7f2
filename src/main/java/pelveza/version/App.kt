/*
 * Holds a protocol number and a software string, and chooses how to serialize them based on the
 * encoder or decoder in use. Protobuf mapper encoders and decoders go through AppMapper, which
 * handles the whole value as one opaque value or byte array. Every other format falls back to the
 * plugin-generated field-by-field serializer, which @KeepGeneratedSerializer keeps reachable.
 */
package pelveza.version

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
@Serializable(with = App.KotlinxSerializer::class)
@SerialName("pelveza.version.App")
data class App (
    @ProtobufIndex(1)
    val protocol: ULong,
    @ProtobufIndex(2)
    val software: String
) {

    object KotlinxSerializer : KSerializer<App> {

        private val delegator = generatedSerializer()
        /**
         * Reusing the generated descriptor gives both paths the same description of the protocol
         * and software fields.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: App) {
            if (encoder is ProtobufMapperEncoder) {
                // Without this return, the value would also be written field by field after the
                // mapper output.
                encoder.encodeValue(AppMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): App {
            if (decoder is ProtobufMapperDecoder) {
                return AppMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
