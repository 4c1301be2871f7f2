/*
 * Serializes MsgUpdateGroupAdmin, made of an admin String, a ULong groupId and a newAdmin String.
 * Mapper-aware encoders and decoders use MsgUpdateGroupAdminMapper for the whole value, and other
 * formats use the plugin-generated serializer, whose descriptor this object exposes.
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
 * Nothing here compares admin with newAdmin or checks either string's form; both are stored as
 * given.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgUpdateGroupAdmin.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgUpdateGroupAdmin")
data class MsgUpdateGroupAdmin(
    @ProtobufIndex(1)
    val admin: String,
    @ProtobufIndex(2)
    val groupId: ULong,
    @ProtobufIndex(3)
    val newAdmin: String,
) {

    object KotlinxSerializer : KSerializer<MsgUpdateGroupAdmin> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgUpdateGroupAdmin) {
            if (encoder is ProtobufMapperEncoder) {
                // The mapper result is written as one value, and the return skips the generated
                // field-by-field path.
                encoder.encodeValue(MsgUpdateGroupAdminMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgUpdateGroupAdmin {
            if (decoder is ProtobufMapperDecoder) {
                return MsgUpdateGroupAdminMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
