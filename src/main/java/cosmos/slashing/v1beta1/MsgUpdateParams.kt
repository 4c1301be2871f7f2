/*
 * Defines the Kotlin form of the slashing parameter-update request, with authority and params, and
 * a serializer that picks its path by format. Mapper encoders and decoders exchange the whole
 * message as protobuf bytes through MsgUpdateParamsMapper, while any other format uses the
 * plugin-generated serializer kept by KeepGeneratedSerializer.
 */
package cosmos.slashing.v1beta1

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
 * MsgUpdateParams is the Msg/UpdateParams request type.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgUpdateParams.KotlinxSerializer::class)
@SerialName("cosmos.slashing.v1beta1.MsgUpdateParams")
data class MsgUpdateParams(
    @ProtobufIndex(1)
    /**
     * authority is the address that controls the module.
     */
    val authority: String,
    @ProtobufIndex(2)
    /**
     * params defines the x/slashing parameters to update.
     */
    val params: Params,
) {


    object KotlinxSerializer : KSerializer<MsgUpdateParams> {

        /**
         * The descriptor comes from the generated serializer, so formats that inspect it see the
         * same two fields the delegator writes.
         */
        override val descriptor: SerialDescriptor = generatedSerializer().descriptor

        private val delegator = generatedSerializer()

        override fun serialize(encoder: Encoder, value: MsgUpdateParams) {
            if (encoder is ProtobufMapperEncoder) {
                // A mapper encoder gets one value from MsgUpdateParamsMapper.serialize; the return
                // stops the delegator writing the fields again.
                encoder.encodeValue(MsgUpdateParamsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgUpdateParams {
            if (decoder is ProtobufMapperDecoder) {
                // The decoder's byte array is read as the whole message and handed to the mapper.
                return MsgUpdateParamsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
