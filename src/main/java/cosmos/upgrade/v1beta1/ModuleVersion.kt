/*
 * Pairs a module name with an unsigned version number and selects the serialization path on each
 * call. Protobuf mapper encoders and decoders go through ModuleVersionMapper, and every other
 * format uses the generated serializer kept by @KeepGeneratedSerializer.
 */
package cosmos.upgrade.v1beta1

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

/**
 * version is a ULong, so it covers values up to 2^64 - 1 and is never negative.
 */
@KeepGeneratedSerializer
@Serializable(with = ModuleVersion.KotlinxSerializer::class)
@SerialName("cosmos.upgrade.v1beta1.ModuleVersion")
data class ModuleVersion(
    @ProtobufIndex(1)
    val name: String,
    @ProtobufIndex(2)
    val version: ULong,
) {

    object KotlinxSerializer : KSerializer<ModuleVersion> {

        private val delegator = generatedSerializer()

        /**
         * Taken from the generated serializer so that both paths describe the same two fields.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ModuleVersion) {
            // Mapper encoders take the message as protobuf bytes; return so it is not written twice.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ModuleVersionMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ModuleVersion {
            if (decoder is ProtobufMapperDecoder) {
                // A mapper decoder yields the message bytes in one call, and the mapper then
                // parses them.
                return ModuleVersionMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
