/*
 * Holds the mint module's fee collector name and authority, with a serializer that picks a path
 * per format. Protobuf mapper encoders and decoders go through ModuleMapper. Every other format
 * uses the plugin-generated serializer.
 */
package cosmos.mint.module.v1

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
@Serializable(with = Module.KotlinxSerializer::class)
@SerialName("cosmos.mint.module.v1.Module")
data class Module(
    @ProtobufIndex(1)
    val feeCollectorName: String,
    @ProtobufIndex(2)
    val authority: String
) {

    object KotlinxSerializer : KSerializer<Module> {

        private val delegator = generatedSerializer()

        /**
         * Shares the generated descriptor, so both paths report the same structure.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Module) {
            // The mapper's serialized output is handed over as a single value, which deserialize
            // reads back as a byte array.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ModuleMapper.serialize(value))
            } else {
                return delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Module {
            // Mirrors serialize, so the two paths stay symmetric.
            return if (decoder is ProtobufMapperDecoder) {
                ModuleMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
