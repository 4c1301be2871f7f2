/*
 * Serializes MsgUpdateGroupPolicyDecisionPolicy, which holds an admin String, a groupPolicyAddress
 * String and a decisionPolicy in the protobuf Any wrapper. Protobuf mapper encoders and decoders
 * go through MsgUpdateGroupPolicyDecisionPolicyMapper as one encoded unit. Other formats use the
 * generated serializer, which writes decisionPolicy with google.protobuf.Any's own serializer.
 */
package cosmos.group.v1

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

/**
 * decisionPolicy is passed along still packed; nothing in this class inspects its contents.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgUpdateGroupPolicyDecisionPolicy.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgUpdateGroupPolicyDecisionPolicy")
data class MsgUpdateGroupPolicyDecisionPolicy(
    @ProtobufIndex(1)
    val admin: String,
    @ProtobufIndex(2)
    val groupPolicyAddress: String,
    @ProtobufIndex(3)
    val decisionPolicy: Any,
) {

    object KotlinxSerializer : KSerializer<MsgUpdateGroupPolicyDecisionPolicy> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgUpdateGroupPolicyDecisionPolicy) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgUpdateGroupPolicyDecisionPolicyMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgUpdateGroupPolicyDecisionPolicy {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message, including the packed policy, arrives as one byte array for
                // the mapper.
                return MsgUpdateGroupPolicyDecisionPolicyMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
