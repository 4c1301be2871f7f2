/*
 * Describes a module by its Go import path, the packages it uses and the modules it can migrate
 * from. For the protobuf mapper encoder and decoder, the serializer sends the whole value through
 * ModuleDescriptorMapper as bytes. For other formats, the kept generated serializer writes the
 * three fields, using the PackageReference and MigrateFromInfo serializers for the list elements.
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
@Serializable(with = ModuleDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.app.v1alpha1.ModuleDescriptor")
data class ModuleDescriptor(
    @ProtobufIndex(1)
    val goImport: String,
    @ProtobufIndex(2)
    val usePackage: List<PackageReference>,
    @ProtobufIndex(3)
    val canMigrateFrom: List<MigrateFromInfo>,
) {

    object KotlinxSerializer : KSerializer<ModuleDescriptor> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ModuleDescriptor) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ModuleDescriptorMapper.serialize(value))
                // Returning here keeps the generated serializer from writing the same value a
                // second time.
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ModuleDescriptor {
            if (decoder is ProtobufMapperDecoder) {
                return ModuleDescriptorMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
