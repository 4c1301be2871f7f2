/*
 * Records one reported validator misbehavior with its type, validator, block height, time and
 * total voting power; time uses the Timestamp type from google.protobuf. The nested serializer
 * sends protobuf mapper encoders and decoders through MisbehaviorMapper as raw bytes, and all
 * other formats through the plugin-generated serializer.
 */
package pelveza.abci

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import google.protobuf.Timestamp

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * Every field is required with no default, so a Misbehavior can only be built with all five
 * values. height and totalVotingPower are signed Long values.
 */
@KeepGeneratedSerializer
@Serializable(with = Misbehavior.KotlinxSerializer::class)
@SerialName("pelveza.abci.Misbehavior")
data class Misbehavior(
    @ProtobufIndex(1)
    val type: MisbehaviorType,
    @ProtobufIndex(2)
    val validator: Validator,
    @ProtobufIndex(3)
    val height: Long,
    @ProtobufIndex(4)
    val time: Timestamp,
    @ProtobufIndex(5)
    val totalVotingPower: Long,
) {

    object KotlinxSerializer : KSerializer<Misbehavior> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Misbehavior) {
            // Protobuf mapper encoders get the message bytes from MisbehaviorMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MisbehaviorMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Misbehavior {
            if (decoder is ProtobufMapperDecoder) {
                return MisbehaviorMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
