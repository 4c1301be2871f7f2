/*
 * Configuration for one named module: its settings packed in a google.protobuf.Any, plus the Go
 * bindings that apply to it. Config holds a list of these. Serialization takes the
 * ModuleConfigMapper byte path for the protobuf mapper encoder and decoder, and the kept generated
 * serializer otherwise. That serializer in turn handles the Any and each GolangBinding through
 * their own serializers.
 */
package cosmos.app.v1alpha1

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
@Serializable(with = ModuleConfig.KotlinxSerializer::class)
@SerialName("cosmos.app.v1alpha1.ModuleConfig")
data class ModuleConfig(
    @ProtobufIndex(1)
    val name: String,
    @ProtobufIndex(2)
    val config: google.protobuf.Any,
    @ProtobufIndex(3)
    val golangBindings: List<GolangBinding>,
) {

    object KotlinxSerializer : KSerializer<ModuleConfig> {

        /**
         * The generated serializer is held here rather than the class's own serializer, which
         * would resolve back to this object.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ModuleConfig) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ModuleConfigMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ModuleConfig {
            if (decoder is ProtobufMapperDecoder) {
                return ModuleConfigMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
