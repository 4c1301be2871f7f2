/*
 * Gives GroupPolicyInfo, seven fields including a decisionPolicy of type google.protobuf.Any and a
 * createdAt Timestamp, a serializer that picks its path by format. Protobuf mapper encoders and
 * decoders use GroupPolicyInfoMapper on the whole value, and other formats use the generated
 * serializer.
 */
package cosmos.group.v1

import google.protobuf.Any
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

/**
 * decisionPolicy holds the policy in its Any wrapper, and nothing here unpacks it. groupId and
 * version are unsigned 64-bit values.
 */
@KeepGeneratedSerializer
@Serializable(with = GroupPolicyInfo.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.GroupPolicyInfo")
data class GroupPolicyInfo(
    @ProtobufIndex(1)
    val address: String,
    @ProtobufIndex(2)
    val groupId: ULong,
    @ProtobufIndex(3)
    val admin: String,
    @ProtobufIndex(4)
    val metadata: String,
    @ProtobufIndex(5)
    val version: ULong,
    @ProtobufIndex(6)
    val decisionPolicy: Any,
    @ProtobufIndex(7)
    val createdAt: Timestamp,
) {

    object KotlinxSerializer : KSerializer<GroupPolicyInfo> {

        /**
         * The generated serializer is the delegate for every non-mapper format; calling
         * GroupPolicyInfo.serializer() here would loop back into this object.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GroupPolicyInfo) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GroupPolicyInfoMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GroupPolicyInfo {
            if (decoder is ProtobufMapperDecoder) {
                return GroupPolicyInfoMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
