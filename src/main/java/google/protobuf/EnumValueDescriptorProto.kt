/*
 * Holds one enum value's name, number and options in a data class whose fields are null when
 * absent. Its serializer checks the encoder or decoder type first. The protobuf mapper format gets
 * the whole value as protobuf bytes through EnumValueDescriptorProtoMapper. Every other format
 * falls back to the plugin-generated serializer, which @KeepGeneratedSerializer keeps reachable.
 */
package google.protobuf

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
@Serializable(with = EnumValueDescriptorProto.KotlinxSerializer::class)
@SerialName("google.protobuf.EnumValueDescriptorProto")
data class EnumValueDescriptorProto(

    @ProtobufIndex(1)
    val name: String? = null,
    @ProtobufIndex(2)
    val number: Int? = null,
    @ProtobufIndex(3)
    val options: EnumValueOptions? = null,

    ) {

    object KotlinxSerializer: KSerializer<EnumValueDescriptorProto> {

        /**
         * The generated serializer must be fetched explicitly because the with= serializer
         * replaces it as the class default.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): EnumValueDescriptorProto {
            if (decoder is ProtobufMapperDecoder) {
                // The message arrives as a single byte array and the mapper parses all of it, not
                // field by field.
                return EnumValueDescriptorProtoMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: EnumValueDescriptorProto) {
            if (encoder is ProtobufMapperEncoder) {
                // Writes the mapper's serialized message bytes as one value and returns at once,
                // so the generated field-by-field path never runs.
                encoder.encodeValue(EnumValueDescriptorProtoMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

    }

}
