/*
 * Holds a basic allowance as a list of Coin spend limits plus a Timestamp expiration, and
 * serializes it two ways. A ProtobufMapperEncoder gets the value converted by BasicAllowanceMapper
 * and written as one encoded value. Any other encoder falls back to the plugin-generated
 * serializer.
 */
package cosmos.feegrant.v1beta1

import cosmos.base.v1beta1.Coin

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
@Serializable(with = BasicAllowance.KotlinxSerializer::class)
@SerialName("cosmos.feegrant.v1beta1.BasicAllowance")
data class BasicAllowance(
    @ProtobufIndex(1)
    val spendLimit: List<Coin>,
    @ProtobufIndex(2)
    val expiration: Timestamp,
) {

    object KotlinxSerializer : KSerializer<BasicAllowance> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: BasicAllowance) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(BasicAllowanceMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): BasicAllowance {
            // The protobuf branch reads the whole message as a byte array and lets the mapper
            // parse it, mirroring serialize.
            return if (decoder is ProtobufMapperDecoder) {
                BasicAllowanceMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

}
