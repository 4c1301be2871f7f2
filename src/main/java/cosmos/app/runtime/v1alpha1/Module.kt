/*
 * Kotlin model of the runtime module message, with a serializer that picks the encoding by the
 * runtime type of the encoder or decoder. With the protobuf mapper encoder and decoder, the whole
 * value moves as one byte array that ModuleMapper writes and parses. With any other format, the
 * plugin-generated serializer writes the fields one by one. Both paths report the same descriptor.
 */
package cosmos.app.runtime.v1alpha1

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
@SerialName("cosmos.app.runtime.v1alpha1.Module")
data class Module(
    @ProtobufIndex(1)
    val appName: String,
    @ProtobufIndex(2)
    val beginBlockers: List<String>,
    @ProtobufIndex(3)
    val endBlockers: List<String>,
    @ProtobufIndex(4)
    val initGenesis: List<String>,
    @ProtobufIndex(5)
    val exportGenesis: List<String>,
    @ProtobufIndex(6)
    val overrideStoreKeys: List<StoreKeyConfig>,
) {

    object KotlinxSerializer : KSerializer<Module> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Module) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ModuleMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Module {
            if (decoder is ProtobufMapperDecoder) {
                // decodeByteArray reads back the array that serialize passed to encodeValue.
                return ModuleMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
