/*
 * Defines the field-less response to a leave-group request, together with its serializer. The
 * serializer picks a path for each codec. A protobuf mapper encoder gets bytes from
 * MsgLeaveGroupResponseMapper, while other encoders and decoders use the generated serializer.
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

/**
 * MsgLeaveGroupResponse is the Msg/LeaveGroup response type.
 *
 * Protobuf type `cosmos.group.v1.MsgLeaveGroupResponse`
 */
@KeepGeneratedSerializer
@Serializable(with = MsgLeaveGroupResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgLeaveGroupResponse")
public class MsgLeaveGroupResponse {
    /**
     * The class has no fields, so the generated descriptor describes an empty structure and the
     * fallback path carries no field values.
     */
    internal object KotlinxSerializer : KSerializer<MsgLeaveGroupResponse> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor
        override fun serialize(encoder: Encoder, value: MsgLeaveGroupResponse) = if (encoder is
                ProtobufMapperEncoder) {
            encoder.encodeValue(MsgLeaveGroupResponseMapper.serialize(value))
        }
        else {
            delegator.serialize(encoder, value)
        }
        /**
         * Each call returns a new instance. This is a plain class rather than a data class, so two
         * decoded responses compare equal only if they are the same object.
         */
        public override fun deserialize(decoder: Decoder): MsgLeaveGroupResponse = if (decoder is
                ProtobufMapperDecoder) {
            MsgLeaveGroupResponseMapper.deserialize(decoder.decodeByteArray())
        }
        else {
            delegator.deserialize(decoder)
        }
    }

}
