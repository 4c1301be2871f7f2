/*
 * Serializes GroupInfo: the ULong id and version, the Strings admin, metadata and totalWeight, and
 * a createdAt Timestamp. When the encoder or decoder is a protobuf mapper type, GroupInfoMapper
 * encodes or decodes the whole value. Otherwise the generated serializer handles each of the six
 * fields, using Timestamp's own serializer for createdAt.
 */
package cosmos.group.v1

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
 * totalWeight is kept as text, and nothing here parses or range-checks it. id and version are
 * unsigned 64-bit values.
 */
@KeepGeneratedSerializer
@Serializable(with = GroupInfo.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.GroupInfo")
data class GroupInfo(
    @ProtobufIndex(1)
    val id: ULong,
    @ProtobufIndex(2)
    val admin: String,
    @ProtobufIndex(3)
    val metadata: String,
    @ProtobufIndex(4)
    val version: ULong,
    @ProtobufIndex(5)
    val totalWeight: String,
    @ProtobufIndex(6)
    val createdAt: Timestamp,
) {

    object KotlinxSerializer : KSerializer<GroupInfo> {

        private val delegator = generatedSerializer()

        /**
         * Sharing the generated descriptor means both paths report the same serial name and the
         * same six elements.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GroupInfo) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GroupInfoMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GroupInfo {
            if (decoder is ProtobufMapperDecoder) {
                return GroupInfoMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
