/*
 * Wraps the list of interface descriptors that a codec knows about, stored as protobuf field 1.
 * Its serializer sends protobuf mapper encoders and decoders through CodecDescriptorMapper, which
 * converts the nested InterfaceDescriptor entries. Every other format goes through the generated
 * serializer.
 */
package cosmos.base.reflection.v2alpha1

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
@Serializable(CodecDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.CodecDescriptor")
data class CodecDescriptor(
    @ProtobufIndex(1)
    val interfaces: List<InterfaceDescriptor>,
) {

    object KotlinxSerializer : KSerializer<CodecDescriptor> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: CodecDescriptor) {
            // The check is by type, so the same class can be written with other kotlinx formats
            // without using the protobuf mapper path.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(CodecDescriptorMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): CodecDescriptor {
            return if (decoder is ProtobufMapperDecoder) {
                CodecDescriptorMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
