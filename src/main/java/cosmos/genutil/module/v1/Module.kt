/*
 * Lets the field-less Module be serialized either as protobuf bytes or through kotlinx's generated
 * serializer. KotlinxSerializer picks the route from the encoder or decoder type, so a value
 * written on one route can only be read back on the same one.
 */
package cosmos.genutil.module.v1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * KeepGeneratedSerializer keeps generatedSerializer() available, so KotlinxSerializer can delegate
 * to it.
 */
@KeepGeneratedSerializer
@Serializable(with = Module.KotlinxSerializer::class)
@SerialName("cosmos.genutil.module.v1.Module")
class Module {
    companion object
    /**
     * Delegating with `by generatedSerializer()` supplies the descriptor, and only serialize and
     * deserialize are overridden.
     */
    object KotlinxSerializer : KSerializer<Module> by generatedSerializer() {
        override fun serialize(encoder: Encoder, value: Module) {
            // Only a ProtobufMapperEncoder receives Module as protobuf bytes built by
            // ModuleMapper. Any other format is handed to generatedSerializer().
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ModuleMapper.serialize(value))
            } else {
                generatedSerializer().serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Module {
            return if (decoder is ProtobufMapperDecoder) {
                // The whole message is read as one byte array, mirroring encodeValue in serialize.
                // ModuleMapper then rebuilds the Module from it.
                ModuleMapper.deserialize(decoder.decodeByteArray())
            } else {
                generatedSerializer().deserialize(decoder)
            }
        }
    }
}
