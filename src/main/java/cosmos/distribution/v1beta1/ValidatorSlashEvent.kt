/*
 * Holds an unsigned 64-bit validator period and a string fraction as protobuf fields 1 and 2. A
 * protobuf mapper encoder or decoder hands the value to ValidatorSlashEventMapper, which converts
 * the period between ULong and the protobuf field type. Any other format writes both fields
 * through the generated serializer.
 */
package cosmos.distribution.v1beta1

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
 * ValidatorSlashEventRecord nests this class, so its generated serializer calls the
 * KotlinxSerializer below for that field.
 */
@KeepGeneratedSerializer
@Serializable(with = ValidatorSlashEvent.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.ValidatorSlashEvent")
data class ValidatorSlashEvent(
    @ProtobufIndex(1) val validatorPeriod: ULong,
    @ProtobufIndex(2) val fraction: String,
) {

    object KotlinxSerializer : KSerializer<ValidatorSlashEvent> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorSlashEvent) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ValidatorSlashEventMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ValidatorSlashEvent {
            // Uses the same type test as serialize, with the decoder in place of the encoder.
            if (decoder is ProtobufMapperDecoder) {
                return ValidatorSlashEventMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
