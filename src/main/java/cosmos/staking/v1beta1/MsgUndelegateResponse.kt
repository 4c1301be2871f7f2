/*
 * Holds the completion time returned for an undelegate request and gives it a kotlinx serializer
 * that picks its route by codec. With the protobuf mapper encoder or decoder, the value travels as
 * one byte array that MsgUndelegateResponseMapper produces and parses. With any other encoder or
 * decoder, the plugin-generated serializer does the work.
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
@Serializable(with = MsgUndelegateResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.MsgUndelegateResponse")
data class MsgUndelegateResponse(
    @ProtobufIndex(1) val completionTime: Timestamp,
) {
    object KotlinxSerializer : KSerializer<MsgUndelegateResponse> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): MsgUndelegateResponse {
            return if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as a single byte array, which the mapper turns back
                // into the data class.
                val content = decoder.decodeByteArray()
                MsgUndelegateResponseMapper.deserialize(content)
            } else {
                delegator.deserialize(decoder)
            }
        }

        override fun serialize(encoder: Encoder, value: MsgUndelegateResponse) {
            if (encoder is ProtobufMapperEncoder) {
                val content = MsgUndelegateResponseMapper.serialize(value)
                encoder.encodeValue(content)
            } else {
                delegator.serialize(encoder, value)
            }
        }
    }
}
