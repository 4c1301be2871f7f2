/*
 * Wraps a list of validator slash events in a serializable data class. Its custom serializer picks
 * a path by format: protobuf mapper encoders and decoders go through ValidatorSlashEventsMapper as
 * protobuf message bytes. Every other format falls back to the plugin-generated serializer, which
 * @KeepGeneratedSerializer retains.
 */
package cosmos.distribution.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(ValidatorSlashEvents.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.ValidatorSlashEvents")
data class ValidatorSlashEvents(
    @ProtobufIndex(1) val validatorSlashEvents: List<ValidatorSlashEvent>,
) {

    object KotlinxSerializer : KSerializer<ValidatorSlashEvents> {

        /**
         * The generated serializer handles non-protobuf formats, and its descriptor is reused so
         * both paths report the same structure.
         */
        private val delegator = generatedSerializer()
        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorSlashEvents) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(
                    ValidatorSlashEventsMapper.serialize(value),
                )
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ValidatorSlashEvents {
            // The mapper parses the whole byte array from the decoder as one ValidatorSlashEvents
            // message, not field by field.
            return if (decoder is ProtobufMapperDecoder) {
                ValidatorSlashEventsMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
