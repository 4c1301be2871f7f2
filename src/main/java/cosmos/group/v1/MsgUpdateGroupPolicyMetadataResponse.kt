/*
 * Serializes the empty metadata update response along one of two paths chosen at runtime. A
 * ProtobufMapperEncoder or ProtobufMapperDecoder sends the value through
 * MsgUpdateGroupPolicyMetadataResponseMapper. Every other encoder or decoder uses the generated
 * serializer held in delegator. Its descriptor is reused, so this serializer reports the generated
 * descriptor on either path.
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
@Serializable(with = MsgUpdateGroupPolicyMetadataResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgUpdateGroupPolicyMetadataResponse")
class MsgUpdateGroupPolicyMetadataResponse {
    object KotlinxSerializer: KSerializer<MsgUpdateGroupPolicyMetadataResponse> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor
        override fun serialize(encoder: Encoder, value: MsgUpdateGroupPolicyMetadataResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgUpdateGroupPolicyMetadataResponseMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }
        override fun deserialize(decoder: Decoder): MsgUpdateGroupPolicyMetadataResponse {
            // The decoder hands over raw bytes, and the mapper's deserialize turns them back into
            // this class.
            if (decoder is ProtobufMapperDecoder) {
                return MsgUpdateGroupPolicyMetadataResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
