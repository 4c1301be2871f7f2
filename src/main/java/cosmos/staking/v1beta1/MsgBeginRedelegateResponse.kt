/*
 * Holds the completion time returned for a redelegation and lets kotlinx.serialization write it in
 * two ways. When the encoder or decoder is the protobuf mapper type, the whole message goes
 * through MsgBeginRedelegateResponseMapper as one value or one byte array. Any other format falls
 * back to the plugin-generated serializer.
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

@SerialName("cosmos.staking.v1beta1.MsgBeginRedelegateResponse")
@KeepGeneratedSerializer
@Serializable(with = MsgBeginRedelegateResponse.KotlinxSerializer::class)
data class MsgBeginRedelegateResponse(
    @ProtobufIndex(1)
    val completionTime: Timestamp,
) {

    object KotlinxSerializer: KSerializer<MsgBeginRedelegateResponse> {

        private val delegator: KSerializer<MsgBeginRedelegateResponse> = MsgBeginRedelegateResponse.generatedSerializer()
        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgBeginRedelegateResponse) {
            // Only the mapper encoder takes the mapper's result as a single value; other encoders
            // get the generated field layout.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgBeginRedelegateResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgBeginRedelegateResponse {
            // Reading mirrors writing: the mapper decoder yields the message as bytes, which the
            // mapper turns back into this class.
            return if (decoder is ProtobufMapperDecoder) {
                MsgBeginRedelegateResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
