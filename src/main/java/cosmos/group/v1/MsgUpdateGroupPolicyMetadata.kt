/*
 * Makes MsgUpdateGroupPolicyMetadata, three Strings (admin, groupPolicyAddress and metadata),
 * serializable by format. A ProtobufMapperEncoder or ProtobufMapperDecoder has
 * MsgUpdateGroupPolicyMetadataMapper handle the whole value. Any other encoder or decoder uses the
 * generated serializer kept by @KeepGeneratedSerializer.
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
 * metadata is stored as given; this class applies no length limit and no check for an empty
 * string.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgUpdateGroupPolicyMetadata.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgUpdateGroupPolicyMetadata")
data class MsgUpdateGroupPolicyMetadata(
    @ProtobufIndex(1)
    val admin: String,
    @ProtobufIndex(2)
    val groupPolicyAddress: String,
    @ProtobufIndex(3)
    val metadata: String,
) {

    object KotlinxSerializer : KSerializer<MsgUpdateGroupPolicyMetadata> {

        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor keeps the serial name and element order the same on
         * both paths.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgUpdateGroupPolicyMetadata) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgUpdateGroupPolicyMetadataMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgUpdateGroupPolicyMetadata {
            if (decoder is ProtobufMapperDecoder) {
                return MsgUpdateGroupPolicyMetadataMapper.deserialize(decoder.decodeByteArray())
            }

            // This is the non-mapper fallback. A JSON object missing any of the three keys fails
            // here, since no field has a default.
            return delegator.deserialize(decoder)
        }
    }
}
