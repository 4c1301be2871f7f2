/*
 * Holds a validator's commission rates together with the time they were last updated, serialized
 * by one of two routes. A ProtobufMapperEncoder or ProtobufMapperDecoder exchanges the whole
 * object through CommissionMapper as one value. Every other format uses the plugin-generated
 * serializer that KeepGeneratedSerializer keeps next to this custom one. That serializer writes
 * commissionRates and updateTime with their own serializers.
 */
package cosmos.staking.v1beta1

import google.protobuf.Timestamp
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
@Serializable(with = Commission.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.Commission")
data class Commission(
    @ProtobufIndex(1) val commissionRates: CommissionRates,
    @ProtobufIndex(2) val updateTime: Timestamp,
) {

    object KotlinxSerializer : KSerializer<Commission> {

        /**
         * Uses generatedSerializer(), since serializer() resolves to this object and would
         * recurse.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Commission) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(CommissionMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Commission {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper path returns at once; nothing is read field by field.
                return CommissionMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
