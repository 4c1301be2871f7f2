/*
 * Top-level app configuration made of module configurations and Go interface bindings. Given a
 * protobuf mapper encoder or decoder, its serializer sends the whole value through ConfigMapper as
 * bytes. Otherwise it hands off to the kept generated serializer, which reaches the nested
 * ModuleConfig and GolangBinding values through their own serializers.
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
@Serializable(with = Config.KotlinxSerializer::class)
@SerialName("cosmos.app.v1alpha1.Config")
data class Config(
    @ProtobufIndex(1)
    val modules: List<ModuleConfig>,
    @ProtobufIndex(2)
    val golangBindings: List<GolangBinding>,
) {

    object KotlinxSerializer : KSerializer<Config> {

        private val delegator = generatedSerializer()

        /**
         * Sharing the generated descriptor keeps the field names and order that formats such as
         * JSON see the same as in the generated serializer.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Config) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ConfigMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Config {
            if (decoder is ProtobufMapperDecoder) {
                return ConfigMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
