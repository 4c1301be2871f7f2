/*
 * Defines the field-less Kotlin response to a group metadata update and a serializer that routes
 * it by format. A ProtobufMapperEncoder or ProtobufMapperDecoder sends it through
 * MsgUpdateGroupMetadataResponseMapper as a byte value. Every other format falls back to the
 * plugin-generated serializer, whose descriptor both paths share.
 */
package cosmos.group.v1

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@KeepGeneratedSerializer
@Serializable(with = MsgUpdateGroupMetadataResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgUpdateGroupMetadataResponse")
public class MsgUpdateGroupMetadataResponse {

    public object KotlinxSerializer : KSerializer<MsgUpdateGroupMetadataResponse> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: MsgUpdateGroupMetadataResponse) {
            when (encoder) {
                is ProtobufMapperEncoder -> {
                    encoder.encodeValue(MsgUpdateGroupMetadataResponseMapper.serialize(value))
                }
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgUpdateGroupMetadataResponse = when (decoder) {
            is ProtobufMapperDecoder -> {
                MsgUpdateGroupMetadataResponseMapper.deserialize(decoder.decodeByteArray())
            }
            else -> delegator.deserialize(decoder)
        }
    }
}
