/*
 * Lets MsgCreateGroupWithPolicyResponse, a ULong groupId and a String groupPolicyAddress, cross
 * kotlinx serialization by one of two routes. A ProtobufMapperEncoder or ProtobufMapperDecoder
 * sends the value through MsgCreateGroupWithPolicyResponseMapper as one unit. Every other format
 * uses the generated serializer.
 */
package cosmos.group.v1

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

/**
 * Both fields are required, so the generated path fails on input missing either of them. groupId
 * ranges over the full unsigned 64-bit span.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgCreateGroupWithPolicyResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgCreateGroupWithPolicyResponse")
data class MsgCreateGroupWithPolicyResponse(
    @ProtobufIndex(1)
    val groupId: ULong,
    @ProtobufIndex(2)
    val groupPolicyAddress: String,
) {

    object KotlinxSerializer : KSerializer<MsgCreateGroupWithPolicyResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgCreateGroupWithPolicyResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // The value goes to the mapper intact and returns at once, so the generated
                // serializer is never also called.
                encoder.encodeValue(MsgCreateGroupWithPolicyResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgCreateGroupWithPolicyResponse {
            if (decoder is ProtobufMapperDecoder) {
                return MsgCreateGroupWithPolicyResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
