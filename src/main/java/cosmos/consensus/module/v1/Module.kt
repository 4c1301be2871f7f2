/*
 * Holds the consensus module configuration as a single authority string and gives it a kotlinx
 * serializer with two paths. Protobuf mapper encoders and decoders go through ModuleMapper, and
 * every other format falls back to the plugin-generated serializer.
 */
package cosmos.consensus.module.v1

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
@SerialName("cosmos.consensus.module.v1.Module")
data class Module(
    @ProtobufIndex(1)
    val authority: String
) {


    object KotlinxSerializer: KSerializer<Module> {

        /**
         * KeepGeneratedSerializer keeps the plugin serializer reachable through
         * generatedSerializer() even though the class names a custom one. This must be declared
         * before descriptor, which reads it during object initialisation.
         */
        private val delegator: KSerializer<Module> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Module) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ModuleMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * The mapper path reads the message as raw bytes and lets ModuleMapper parse them.
         */
        override fun deserialize(decoder: Decoder): Module {
            return if (decoder is ProtobufMapperDecoder) {
                ModuleMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
