/*
 * Wraps one boolean, sealKeeper, protobuf field 1, in a data class whose custom serializer picks
 * its path by encoder or decoder type. A protobuf mapper encoder gets the value converted whole by
 * ModuleMapper, and a protobuf mapper decoder hands its byte array to ModuleMapper to rebuild it.
 * Every other format falls back to the plugin-generated serializer, kept callable by
 * @KeepGeneratedSerializer, whose descriptor this serializer reuses.
 */
package cosmos.capability.module.v1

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
@SerialName("cosmos.capability.module.v1.Module")
data class Module(
    @ProtobufIndex(1)
    val sealKeeper: Boolean,
) {


    object KotlinxSerializer : KSerializer<Module> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Module) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ModuleMapper.serialize(value))
                // Returning here keeps the generated serializer from writing the value a second
                // time.
                return
            }
            return delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Module {
            if (decoder is ProtobufMapperDecoder) {
                return ModuleMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
