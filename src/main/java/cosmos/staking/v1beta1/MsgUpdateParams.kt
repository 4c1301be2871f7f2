/*
 * Models the staking parameter update message, which holds an authority string and a full Params
 * value. It attaches a kotlinx serializer that chooses its route by codec.
 */
package cosmos.staking.v1beta1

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
@Serializable(with = MsgUpdateParams.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.MsgUpdateParams")
data class MsgUpdateParams(
    @ProtobufIndex(1) val authority: String,
    @ProtobufIndex(2) val params: Params,
) {
    /**
     * With ProtobufMapperEncoder or ProtobufMapperDecoder, the message is carried as raw protobuf
     * bytes through MsgUpdateParamsMapper. Any other encoder or decoder falls back to the
     * generated serializer.
     */
    object KotlinxSerializer : KSerializer<MsgUpdateParams> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): MsgUpdateParams {
            return if (decoder is ProtobufMapperDecoder) {
                val content = decoder.decodeByteArray()
                MsgUpdateParamsMapper.deserialize(content)
            } else {
                delegator.deserialize(decoder)
            }
        }

        override fun serialize(encoder: Encoder, value: MsgUpdateParams) {
            // The value is first turned into bytes and then written as one value, matching how
            // deserialize reads one byte array.
            if (encoder is ProtobufMapperEncoder) {
                val content = MsgUpdateParamsMapper.serialize(value)
                encoder.encodeValue(content)
            } else {
                delegator.serialize(encoder, value)
            }
        }
    }
}
