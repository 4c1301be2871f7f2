/*
 * Defines ModuleAccount as a serializable data class whose custom serializer chooses a path by the
 * encoder or decoder type. Protobuf mapper encoders and decoders go through ModuleAccountMapper,
 * while any other format falls back to the serializer that kotlinx generates.
 */
package cosmos.auth.v1beta1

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
@Serializable(with = ModuleAccount.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.ModuleAccount")
data class ModuleAccount(
    @ProtobufIndex(1)
    val baseAccount: BaseAccount,
    @ProtobufIndex(2)
    val name: String,
    @ProtobufIndex(3)
    val permissions: List<String>
) {


    object KotlinxSerializer : KSerializer<ModuleAccount> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ModuleAccount) {
            if (encoder is ProtobufMapperEncoder) {
                // Writes the whole message as the single value from ModuleAccountMapper.serialize
                // rather than field by field.
                encoder.encodeValue(ModuleAccountMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ModuleAccount {
            return if (decoder is ProtobufMapperDecoder) {
                // Reads the whole message as a byte array and parses it through the mapper,
                // mirroring serialize.
                ModuleAccountMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }
}
