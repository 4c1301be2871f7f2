/*
 * Gives the fieldless decision-policy update response a kotlinx serializer that picks its path by
 * format. A protobuf mapper encoder or decoder sends the value through
 * MsgUpdateGroupPolicyDecisionPolicyResponseMapper, and any other format falls back to the
 * generated serializer that @KeepGeneratedSerializer preserves.
 */
package cosmos.group.v1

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
@Serializable(with = MsgUpdateGroupPolicyDecisionPolicyResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgUpdateGroupPolicyDecisionPolicyResponse")
class MsgUpdateGroupPolicyDecisionPolicyResponse {
    object KotlinxSerializer: KSerializer<MsgUpdateGroupPolicyDecisionPolicyResponse> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor
        override fun serialize(encoder: Encoder, value: MsgUpdateGroupPolicyDecisionPolicyResponse) {
            // Returning right after encodeValue keeps the delegator from writing the same value a
            // second time.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgUpdateGroupPolicyDecisionPolicyResponseMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }
        override fun deserialize(decoder: Decoder): MsgUpdateGroupPolicyDecisionPolicyResponse {
            if (decoder is ProtobufMapperDecoder) {
                return MsgUpdateGroupPolicyDecisionPolicyResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
