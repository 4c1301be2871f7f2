/*
 * Holds a validator's accumulated commission as a list of DecCoin entries and chooses between two
 * kotlinx.serialization paths. Protobuf-mapper encoders and decoders send the whole message
 * through ValidatorAccumulatedCommissionMapper as one byte payload. Every other format falls back
 * to the plugin-generated serializer.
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
@Serializable(with = ValidatorAccumulatedCommission.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.ValidatorAccumulatedCommission")
data class ValidatorAccumulatedCommission(

    @ProtobufIndex(1)
    val commission: List<DecCoin>

) {


    object KotlinxSerializer : KSerializer<ValidatorAccumulatedCommission> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): ValidatorAccumulatedCommission {
            // A mapper decoder yields the message as one byte array, so the mapper parses it whole
            // instead of decoding fields one at a time.
            if (decoder is ProtobufMapperDecoder) {
                return ValidatorAccumulatedCommissionMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: ValidatorAccumulatedCommission) {
            // The return keeps the generated serializer from writing the fields again after the
            // mapper's value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ValidatorAccumulatedCommissionMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

    }

}
