/*
 * Holds a protobuf Duration as plain seconds and nanos, and picks how to serialize it by the kind
 * of encoder or decoder in use. With the protobuf mapper encoder and decoder, the value goes
 * through DurationMapper. With any other format, it falls back to the plugin-generated serializer,
 * which @KeepGeneratedSerializer keeps available.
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
@Serializable(with = Duration.KotlinxSerializer::class)
@SerialName("google.protobuf.Duration")
data class Duration(

    @ProtobufIndex(1)
    val seconds: Long,

    @ProtobufIndex(2)
    val nanos: Int

) {

    object KotlinxSerializer : KSerializer<Duration> {

        /**
         * Both paths share this generated serializer's descriptor, so every format sees the same
         * schema.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Duration) {
            // The mapper path hands the whole value to DurationMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DurationMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Duration {
            return if (decoder is ProtobufMapperDecoder) {
                // The mapper path reads the message as a byte array, and DurationMapper turns it
                // back into a Duration.
                DurationMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
