/*
 * Gives the empty Module type a kotlinx serializer that picks its path by encoder kind. Protobuf
 * mapper encoders and decoders go through ModuleMapper. Every other format falls back to the
 * plugin-generated serializer kept by KeepGeneratedSerializer. The class has no properties, so
 * neither path carries data.
 */
package cosmos.params.module.v1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = Module.KotlinxSerializer::class)
@SerialName("cosmos.params.module.v1.Module")
class Module {

    object KotlinxSerializer : KSerializer<Module> {

        /**
         * Fetched once when the object initializes; the descriptor and both fallback branches
         * reuse it.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Module) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ModuleMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Module {
            // The decoder hands over raw bytes, which the mapper parses into a new Module.
            if (decoder is ProtobufMapperDecoder) {
                return ModuleMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
