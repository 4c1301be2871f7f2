/*
 * Records a validator's signing state: address, start height, index offset, jail end time,
 * tombstone flag and missed-block counter. Its KotlinxSerializer sends protobuf mapper encoders
 * and decoders through ValidatorSigningInfoMapper, which maps jailedUntil with TimestampMapper and
 * copies the other five fields directly. Any other format goes to the plugin-generated serializer
 * kept by KeepGeneratedSerializer.
 */
package cosmos.slashing.v1beta1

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
@Serializable(with = ValidatorSigningInfo.KotlinxSerializer::class)
@SerialName("cosmos.slashing.v1beta1.ValidatorSigningInfo")
data class ValidatorSigningInfo(
    @ProtobufIndex(1)
    val address: String,
    @ProtobufIndex(2)
    val startHeight: Long,
    @ProtobufIndex(3)
    val indexOffset: Long,
    @ProtobufIndex(4)
    val jailedUntil: Timestamp,
    @ProtobufIndex(5)
    val tombstoned: Boolean,
    @ProtobufIndex(6)
    val missedBlocksCounter: Long,
) {

    object KotlinxSerializer : KSerializer<ValidatorSigningInfo> {

        /**
         * generatedSerializer() is used because serializer() would return this object and recurse.
         */
        private val delegator = generatedSerializer()

        /**
         * Sharing the generated descriptor keeps the serial name and the six elements the same on
         * both paths.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorSigningInfo) {
            // Mapper encoders take the message as protobuf bytes; return so it is not written twice.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ValidatorSigningInfoMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ValidatorSigningInfo {
            if (decoder is ProtobufMapperDecoder) {
                // Returns the mapper's result without touching the delegator.
                return ValidatorSigningInfoMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
