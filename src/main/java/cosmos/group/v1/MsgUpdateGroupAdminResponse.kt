/*
 * Declares the empty response to a group-admin update and gives it a kotlinx serializer that
 * chooses a path per call. A protobuf mapper encoder or decoder is routed to
 * MsgUpdateGroupAdminResponseMapper as raw message bytes. Any other format falls back to the
 * plugin-generated serializer.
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

@SerialName("cosmos.group.v1.MsgUpdateGroupAdminResponse")
@KeepGeneratedSerializer
@Serializable(with = MsgUpdateGroupAdminResponse.KotlinxSerializer::class)
public class MsgUpdateGroupAdminResponse {
    public object KotlinxSerializer : KSerializer<MsgUpdateGroupAdminResponse> {
        /**
         * The delegate handles every format other than protobuf, and its descriptor is reused so
         * both paths report the same shape.
         */
        private val delegator: KSerializer<MsgUpdateGroupAdminResponse> =
                generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: MsgUpdateGroupAdminResponse) {
            // The check is on the encoder's runtime type, so a protobuf mapper encoder wrapped in
            // another encoder takes the delegate path.
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(MsgUpdateGroupAdminResponseMapper
                    .serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * Decoding mirrors serialize, reading a whole byte array for the mapper so the two paths
         * stay symmetric.
         */
        override fun deserialize(decoder: Decoder): MsgUpdateGroupAdminResponse = when (decoder) {
            is ProtobufMapperDecoder -> MsgUpdateGroupAdminResponseMapper
                    .deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }
    }
}
