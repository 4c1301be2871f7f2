/*
 * Declares the Kotlin model of a protobuf service descriptor: an optional name at field 1, the
 * method descriptors at field 2 and optional service options at field 3. Its kotlinx serializer
 * sends protobuf mapper encoders and decoders through ServiceDescriptorProtoMapper as message
 * bytes. All other formats go to the plugin-generated serializer.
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

/**
 * Name and options default to null, but method has no default, so building one always needs a
 * list, which may be empty.
 */
@KeepGeneratedSerializer
@Serializable(with = ServiceDescriptorProto.KotlinxSerializer::class)
@SerialName("google.protobuf.ServiceDescriptorProto")
data class ServiceDescriptorProto(

    @ProtobufIndex(1)
    val name: String? = null,

    @ProtobufIndex(2)
    val method: List<MethodDescriptorProto>,

    @ProtobufIndex(3)
    val options: ServiceOptions? = null,
) {


    internal object KotlinxSerializer : KSerializer<ServiceDescriptorProto> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ServiceDescriptorProto) {
            // The early return skips the generated field-by-field encoding, so protobuf output
            // comes only from the mapper's bytes.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ServiceDescriptorProtoMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ServiceDescriptorProto {
            if (decoder is ProtobufMapperDecoder) {
                return ServiceDescriptorProtoMapper.deserialize(decoder.decodeByteArray())
            }

            // A decoder of any other kind reads fields through the generated serializer.
            return delegator.deserialize(decoder)
        }

    }

}
