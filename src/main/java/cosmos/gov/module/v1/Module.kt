/*
 * Holds two fields, maxMetadataLen and authority, and chooses how a value is encoded or decoded
 * based on which encoder or decoder it is given. Protobuf mapper encoders and decoders route the
 * value through ModuleMapper as protobuf bytes. Every other format falls back to the
 * plugin-generated serializer.
 */
package cosmos.gov.module.v1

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
@Serializable(Module.KotlinxSerializer::class)
@SerialName("cosmos.gov.module.v1.Module")
data class Module(
    @ProtobufIndex(1) val maxMetadataLen: ULong,
    @ProtobufIndex(2) val authority: String,
) {

    companion object

    object KotlinxSerializer: KSerializer<Module> {

        /**
         * The generated serializer is the fallback path, and it also supplies the descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): Module {
            // A mapper decoder yields the whole message as one byte array, and ModuleMapper turns
            // that array into a Module.
            return if (decoder is ProtobufMapperDecoder) {
                ModuleMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

        override fun serialize(encoder: Encoder, value: Module) {
            if (encoder is ProtobufMapperEncoder) {
                // The value is first turned into protobuf form by ModuleMapper and then handed to
                // the encoder as a single value.
                encoder.encodeValue(ModuleMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }
    }
}
