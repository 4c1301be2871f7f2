/*
 * Holds a single full-name string and routes serialization by format. Mapper encoders and decoders
 * exchange the whole message through InterfaceDescriptorMapper. Other formats use the
 * plugin-generated serializer, whose descriptor is shared so both paths report one schema.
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

/**
 * fullname is the only field, and the mapper copies it unchanged to and from the protobuf message.
 */
@KeepGeneratedSerializer
@Serializable(with = InterfaceDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.InterfaceDescriptor")
data class InterfaceDescriptor(
    @ProtobufIndex(1)
    val fullname: String,
) {

    object KotlinxSerializer : KSerializer<InterfaceDescriptor> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: InterfaceDescriptor) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(InterfaceDescriptorMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): InterfaceDescriptor {
            if (decoder is ProtobufMapperDecoder) {
                return InterfaceDescriptorMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
