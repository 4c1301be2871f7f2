/*
 * Declares a Module message type with no fields and gives it a kotlinx.serialization serializer.
 * That serializer uses ModuleMapper for protobuf mapper encoders and decoders and uses the
 * plugin-generated serializer for every other format.
 */
package cosmos.authz.module.v1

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
@SerialName("cosmos.authz.module.v1.Module")
class Module {

    object KotlinxSerializer : KSerializer<Module> {

        /**
         * generatedSerializer() exists here only because of KeepGeneratedSerializer, and it
         * supplies both the descriptor and the fallback path.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Module) {
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(ModuleMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Module {
            // A mapper decoder yields the raw message bytes, which ModuleMapper turns into a
            // Module.
            return when (decoder) {
                is ProtobufMapperDecoder -> ModuleMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }
}
