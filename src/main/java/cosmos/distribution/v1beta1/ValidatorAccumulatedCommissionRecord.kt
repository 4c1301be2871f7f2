/*
 * Pairs a validator address string with its ValidatorAccumulatedCommission and uses the same two
 * serialization paths. Protobuf-mapper encoders and decoders go through
 * ValidatorAccumulatedCommissionRecordMapper, which also maps the nested commission. Any other
 * format is handled by the plugin-generated serializer.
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
@Serializable(with = ValidatorAccumulatedCommissionRecord.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.ValidatorAccumulatedCommissionRecord")
data class ValidatorAccumulatedCommissionRecord(

    @ProtobufIndex(1)
    val validatorAddress: String,
    @ProtobufIndex(2)
    val accumulated: ValidatorAccumulatedCommission

) {


    object KotlinxSerializer : KSerializer<ValidatorAccumulatedCommissionRecord> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): ValidatorAccumulatedCommissionRecord {
            if (decoder is ProtobufMapperDecoder) {
                return ValidatorAccumulatedCommissionRecordMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: ValidatorAccumulatedCommissionRecord) {
            // On this path the record is written as a single value. The nested commission's own
            // KotlinxSerializer is never invoked, because the record mapper converts it directly.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ValidatorAccumulatedCommissionRecordMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

    }

}
