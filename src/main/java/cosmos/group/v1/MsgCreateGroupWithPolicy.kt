/*
 * Serializes MsgCreateGroupWithPolicy, which holds admin, a list of MemberRequest members, two
 * metadata strings, a groupPolicyAsAdmin flag and a google.protobuf.Any decision policy. Mapper
 * encoders and decoders hand the whole value to MsgCreateGroupWithPolicyMapper. Other formats use
 * the generated serializer, which writes members element by element with MemberRequest's
 * serializer.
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
 * members may be empty; no size or duplicate check happens in this class.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgCreateGroupWithPolicy.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgCreateGroupWithPolicy")
data class MsgCreateGroupWithPolicy(
    @ProtobufIndex(1)
    val admin: String,
    @ProtobufIndex(2)
    val members: List<MemberRequest>,
    @ProtobufIndex(3)
    val groupMetadata: String,
    @ProtobufIndex(4)
    val groupPolicyMetadata: String,
    @ProtobufIndex(5)
    val groupPolicyAsAdmin: Boolean,
    @ProtobufIndex(6)
    val decisionPolicy: Any,
) {

    object KotlinxSerializer : KSerializer<MsgCreateGroupWithPolicy> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgCreateGroupWithPolicy) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgCreateGroupWithPolicyMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgCreateGroupWithPolicy {
            if (decoder is ProtobufMapperDecoder) {
                // One byte array read from the decoder carries the entire message, nested members
                // and decisionPolicy included, into the mapper.
                return MsgCreateGroupWithPolicyMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
