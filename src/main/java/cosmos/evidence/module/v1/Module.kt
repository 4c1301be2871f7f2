/*
 * Declares the evidence module's configuration message, which has no fields, and routes its
 * serialization like the other messages. Protobuf mapper encoders and decoders use ModuleMapper,
 * and other formats use the kept generated serializer.
 */
package cosmos.evidence.module.v1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(Module.KotlinxSerializer::class)
@SerialName("cosmos.evidence.module.v1.Module")
class Module {

    object KotlinxSerializer : KSerializer<Module> {

        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Module) {
            // Under a protobuf mapper encoder, the value is written as the mapper's encoded
            // message rather than through the generated descriptor.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(
                    ModuleMapper.serialize(value),
                )
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Module {
            return if (decoder is ProtobufMapperDecoder) {
                // The decoder's bytes are read whole and handed to ModuleMapper to parse.
                ModuleMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
