/*
 * Holds a validator address, two unsigned 64-bit values (height and period) and a nested
 * ValidatorSlashEvent as protobuf fields 1 to 4. KotlinxSerializer sends protobuf mapper encoders
 * and decoders through ValidatorSlashEventRecordMapper. Every other format goes through the
 * generated serializer, which passes the nested event to ValidatorSlashEvent.KotlinxSerializer.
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

@KeepGeneratedSerializer
@Serializable(with = ValidatorSlashEventRecord.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.ValidatorSlashEventRecord")
data class ValidatorSlashEventRecord(
    @ProtobufIndex(1) val validatorAddress: String,
    @ProtobufIndex(2) val height: ULong,
    @ProtobufIndex(3) val period: ULong,
    @ProtobufIndex(4) val validatorSlashEvent: ValidatorSlashEvent,
) {

    object KotlinxSerializer : KSerializer<ValidatorSlashEventRecord> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorSlashEventRecord) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                // The record, nested event included, goes to the encoder in this one call, so the
                // nested serializer is not used on this path.
                encoder.encodeValue(ValidatorSlashEventRecordMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ValidatorSlashEventRecord {
            if (decoder is ProtobufMapperDecoder) {
                return ValidatorSlashEventRecordMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
