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
 * A point in time, encoded as a count of seconds and fractions of seconds at
 * nanosecond resolution.
 *
 * @property seconds Seconds of UTC time since the Unix epoch.
 * @property nanos Fractions of a second at nanosecond resolution.
 */
@KeepGeneratedSerializer
@Serializable(with = Timestamp.KotlinxSerializer::class)
@SerialName("google.protobuf.Timestamp")
data class Timestamp(
        @ProtobufIndex(1)
        val seconds: Long,
        @ProtobufIndex(2)
        val nanos: Int
) {

    object KotlinxSerializer : KSerializer<Timestamp> {
        private val delegator = generatedSerializer()

        /**
         * Reuses the delegate's descriptor so both encoding paths report one shape.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Timestamp) {
            // Under the protobuf mapper the value travels as the binary message built by
            // TimestampMapper; every other encoder gets the field-by-field form from delegator.
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(TimestampMapper.serialize(value))
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Timestamp {
            // Mirrors serialize: a mapper decoder supplies the raw message bytes, which
            // TimestampMapper parses back.
            if (decoder is ProtobufMapperDecoder) {
                return TimestampMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
