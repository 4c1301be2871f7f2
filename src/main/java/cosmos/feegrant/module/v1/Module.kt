/*
 * Declares the feegrant module config message, which has no fields. Its serializer chooses a path
 * for each format: protobuf mapper encoders and decoders go through ModuleMapper, and other
 * formats use the plugin-generated serializer.
 */
package cosmos.feegrant.module.v1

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
@SerialName("cosmos.feegrant.module.v1.Module")
class Module {


    object KotlinxSerializer : KSerializer<Module> {

        private val delegator: KSerializer<Module> = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        /**
         * The if/else form needs no early return, because only one branch writes the value.
         */
        override fun serialize(encoder: Encoder, value: Module) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ModuleMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Module {
            // Even with no fields, the protobuf path reads one byte array and hands it to
            // ModuleMapper.
            return if (decoder is ProtobufMapperDecoder) {
                ModuleMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

}
