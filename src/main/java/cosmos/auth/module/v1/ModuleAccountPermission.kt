/*
 * Holds a module account name with its permission strings and lets kotlinx serialization write it
 * two ways. The custom serializer checks each encoder or decoder: the protobuf mapper's hand the
 * value to ModuleAccountPermissionMapper, and all others use the plugin-generated serializer,
 * which also supplies the descriptor.
 */
package cosmos.auth.module.v1

import kotlinx.serialization.ExperimentalSerializationApi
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
@Serializable(with = ModuleAccountPermission.KotlinxSerializer::class)
@SerialName("cosmos.auth.module.v1.ModuleAccountPermission")
data class ModuleAccountPermission(
    /**
     * account is the name of the module.
     *
     * tag: 1
     */
    @ProtobufIndex(1)
    val account: String,
    /**
     * permissions are the permissions this module has.
     *
     * tag: 2
     */
    @ProtobufIndex(2)
    val permissions: List<String>
) {

    object KotlinxSerializer : KSerializer<ModuleAccountPermission> {

        @OptIn(ExperimentalSerializationApi::class)
        private val delegator = generatedSerializer()

        @ExperimentalSerializationApi
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ModuleAccountPermission) {
            // A mapper encoder receives the mapper's serialized form as one value rather than
            // field-by-field calls.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ModuleAccountPermissionMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ModuleAccountPermission {
            // Mirrors serialize: the mapper decoder yields raw bytes that the mapper parses back.
            return if (decoder is ProtobufMapperDecoder) {
                ModuleAccountPermissionMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
