/*
 * Pairs a validator address with a list of DecCoin amounts as protobuf fields 1 and 2.
 * Serialization splits on the encoder or decoder type. Protobuf mapper formats go through
 * ValidatorOutstandingRewardsRecordMapper as a single value or byte array, and every other format
 * uses the plugin-generated serializer kept by @KeepGeneratedSerializer.
 */
package cosmos.distribution.v1beta1

import cosmos.base.v1beta1.DecCoin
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
@Serializable(with = ValidatorOutstandingRewardsRecord.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.ValidatorOutstandingRewardsRecord")
data class ValidatorOutstandingRewardsRecord(
    @ProtobufIndex(1) val validatorAddress: String,
    @ProtobufIndex(2) val outstandingRewards: List<DecCoin>,
) {

    object KotlinxSerializer : KSerializer<ValidatorOutstandingRewardsRecord> {

        private val delegator = generatedSerializer()

        /**
         * Taken from the generated serializer, so the descriptor lists the same two elements
         * whichever route encodes the value.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorOutstandingRewardsRecord) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ValidatorOutstandingRewardsRecordMapper.serialize(value))
                return
            }

            // Reached only when the encoder is not a ProtobufMapperEncoder; the generated code
            // then writes the address and each list element.
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ValidatorOutstandingRewardsRecord {
            if (decoder is ProtobufMapperDecoder) {
                return ValidatorOutstandingRewardsRecordMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
