/*
 * Refers to a package by name and by a UInt revision; ModuleDescriptor lists these in usePackage.
 * On the protobuf mapper encoder and decoder the value moves as one byte array built and parsed by
 * PackageReferenceMapper. On any other format, the kept generated serializer handles each field.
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
@Serializable(with = PackageReference.KotlinxSerializer::class)
@SerialName("cosmos.app.v1alpha1.PackageReference")
data class PackageReference(
    @ProtobufIndex(1)
    val name: String,
    @ProtobufIndex(2)
    val revision: UInt,
) {

    object KotlinxSerializer : KSerializer<PackageReference> {

        private val delegator = generatedSerializer()

        /**
         * The descriptor comes from the generated serializer, so it describes name and revision
         * even when the mapper path writes a byte array instead.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PackageReference) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(PackageReferenceMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): PackageReference {
            if (decoder is ProtobufMapperDecoder) {
                return PackageReferenceMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
