/*
 * Kotlin model of google.protobuf.ServiceOptions, whose serializer chooses a path by the encoder
 * or decoder it receives. A ProtobufMapperEncoder or ProtobufMapperDecoder gets the whole message
 * as one value through ServiceOptionsMapper. Any other format uses the plugin-generated
 * serializer, which maps it field by field.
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
 * Protobuf Type: google.protobuf.ServiceOptions
 */
@KeepGeneratedSerializer
@Serializable(with = ServiceOptions.KotlinxSerializer::class)
@SerialName("google.protobuf.ServiceOptions")
data class ServiceOptions(

    // Is this service deprecated?
    @property:ProtobufIndex(33) val deprecated: Boolean? = null,

    // The parser stores options it doesn't recognize here.
    @property:ProtobufIndex(999) val uninterpretedOption: List<UninterpretedOption>

) {

    object KotlinxSerializer: KSerializer<ServiceOptions> {

        private val delegator = generatedSerializer()

        /**
         * Both paths share the generated descriptor, so formats see one structure whichever branch
         * runs.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ServiceOptions) {
            if (encoder is ProtobufMapperEncoder) {
                // The mapper's serialized form is written as a single value rather than field by
                // field.
                encoder.encodeValue(ServiceOptionsMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ServiceOptions {
            return if (decoder is ProtobufMapperDecoder) {
                // Mirrors serialize: the whole message is read as one byte array and parsed by the
                // mapper.
                ServiceOptionsMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
