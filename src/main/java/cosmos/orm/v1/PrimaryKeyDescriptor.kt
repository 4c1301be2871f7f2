/*
 * Holds a primary key description as a serializable data class whose protobuf field numbers are
 * set by ProtobufIndex. Its nested serializer picks the path by encoder type. Protobuf mapper
 * encoders and decoders exchange the whole value as bytes through PrimaryKeyDescriptorMapper,
 * while every other kotlinx format uses the generated serializer.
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
@Serializable(with = PrimaryKeyDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.orm.v1.PrimaryKeyDescriptor")
data class PrimaryKeyDescriptor(

    @ProtobufIndex(1)
    val fields: String,

    @ProtobufIndex(2)
    val autoIncrement: Boolean,

    ) {


    object KotlinxSerializer : KSerializer<PrimaryKeyDescriptor> {
        /**
         * KeepGeneratedSerializer keeps generatedSerializer available, so the fallback does not
         * loop back into this custom serializer.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PrimaryKeyDescriptor) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(PrimaryKeyDescriptorMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): PrimaryKeyDescriptor {
            return if (decoder is ProtobufMapperDecoder) {
                // The whole value is read as one byte array, which must hold a message
                // PrimaryKeyDescriptorMapper can parse.
                PrimaryKeyDescriptorMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

}
