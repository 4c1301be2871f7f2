/*
 * MsgDelegateResponse is the Kotlin form of the staking delegate response and has no fields. Its
 * serializer routes protobuf mapper encoders and decoders through MsgDelegateResponseMapper as
 * bytes. Every other format is left to the plugin-generated serializer.
 */
package cosmos.staking.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = MsgDelegateResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.MsgDelegateResponse")
class MsgDelegateResponse {

    object KotlinxSerializer : KSerializer<MsgDelegateResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgDelegateResponse) {
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(MsgDelegateResponseMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgDelegateResponse {
            return when (decoder) {
                is ProtobufMapperDecoder -> MsgDelegateResponseMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }
}
