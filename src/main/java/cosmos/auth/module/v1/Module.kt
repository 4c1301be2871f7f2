/*
 * Declares the Module message with its protobuf field numbers and a custom serializer that picks
 * an encoding path on each call. When the encoder or decoder is the protobuf mapper type, the
 * whole value goes through ModuleMapper as one unit. Any other format falls back to the
 * plugin-generated serializer, which works through the declared fields.
 */
package cosmos.auth.module.v1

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
@SerialName("cosmos.auth.module.v1.Module")
data class Module(
    @ProtobufIndex(1)
    val bech32Prefix: String,
    @ProtobufIndex(2)
    val moduleAccountPermissions: List<ModuleAccountPermission>,
    @ProtobufIndex(3)
    val authority: String,
) {

    object KotlinxSerializer : KSerializer<Module> {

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

            if (decoder is ProtobufMapperDecoder) {
                return ModuleMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
