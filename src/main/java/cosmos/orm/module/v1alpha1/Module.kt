/*
 * Module has no fields and serializes in one of two ways. If the encoder or decoder is a protobuf
 * mapper one, ModuleMapper does the work. Every other format uses the plugin-generated serializer.
 */
package cosmos.orm.module.v1alpha1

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
@SerialName("cosmos.orm.module.v1alpha1.Module")
class Module() {

    object KotlinxSerializer : KSerializer<Module> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Module) {
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(ModuleMapper.serialize(value))
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Module {
            if (decoder is ProtobufMapperDecoder) {
                // On the protobuf path the whole message is read as one byte array, and
                // ModuleMapper builds the Module from it.
                return ModuleMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
