/*
 * Defines the Kotlin model for an allowance paired with a list of allowed message strings, with a
 * serializer that picks its path by encoder or decoder type. A ProtobufMapperEncoder gets the
 * value converted by AllowedMsgAllowanceMapper and written as one encoded value. Any other encoder
 * uses the plugin-generated serializer, which writes it field by field.
 */
package cosmos.feegrant.v1beta1

import google.protobuf.Any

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
@Serializable(with = AllowedMsgAllowance.KotlinxSerializer::class)
@SerialName("cosmos.feegrant.v1beta1.AllowedMsgAllowance")
data class AllowedMsgAllowance(
    @ProtobufIndex(1)
    val allowance: Any,
    @ProtobufIndex(2)
    val allowedMessages: List<String>,
) {

    object KotlinxSerializer : KSerializer<AllowedMsgAllowance> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: AllowedMsgAllowance) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(AllowedMsgAllowanceMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): AllowedMsgAllowance {
            // Reading mirrors writing: a ProtobufMapperDecoder yields the raw message bytes, and
            // the mapper parses them back.
            return if (decoder is ProtobufMapperDecoder) {
                AllowedMsgAllowanceMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

}
