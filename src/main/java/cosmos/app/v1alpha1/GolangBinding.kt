/*
 * Binds a Go interface type name to the implementation chosen for it; Config and ModuleConfig each
 * hold a list of these. Serialization goes through GolangBindingMapper as one byte array for the
 * protobuf mapper encoder and decoder, and through the kept generated serializer for all other
 * formats.
 */
package cosmos.app.v1alpha1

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
@Serializable(with = GolangBinding.KotlinxSerializer::class)
@SerialName("cosmos.app.v1alpha1.GolangBinding")
data class GolangBinding(
    @ProtobufIndex(1)
    val interfaceType: String,
    @ProtobufIndex(2)
    val implementation: String,
) {

    object KotlinxSerializer : KSerializer<GolangBinding> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GolangBinding) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                // GolangBindingMapper.serialize turns the value into bytes, which the encoder
                // stores as a single value rather than field by field.
                encoder.encodeValue(GolangBindingMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GolangBinding {
            if (decoder is ProtobufMapperDecoder) {
                return GolangBindingMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
