/*
 * Defines the Kotlin form of a singleton descriptor, which holds one id at protobuf field 1. Its
 * custom kotlinx serializer picks a path by the encoder or decoder it gets. Protobuf mapper
 * encoders and decoders go through SingletonDescriptorMapper, and every other format falls back to
 * the plugin-generated serializer.
 */
package cosmos.orm.v1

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
@Serializable(SingletonDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.orm.v1.SingletonDescriptor")
data class SingletonDescriptor(
    @ProtobufIndex(1)
    val id: UInt,
) {


    object KotlinxSerializer : KSerializer<SingletonDescriptor> {

        /**
         * KeepGeneratedSerializer keeps generatedSerializer() available even though the class
         * names a custom serializer, so this delegate can serve non-protobuf formats.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SingletonDescriptor) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SingletonDescriptorMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SingletonDescriptor =
            if (decoder is ProtobufMapperDecoder) {
                // Reads the value as a byte array for the mapper to parse, mirroring serialize,
                // which encodes the mapper's output.
                SingletonDescriptorMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }

    }

}
