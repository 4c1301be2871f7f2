package cosmos.slashing.v1beta1

import kotlinx.serialization.KSerializer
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

    /**
     * serializer() hands back KotlinxSerializer, so the annotation and explicit lookups both
     * resolve to the same protobuf-aware serializer.
     */
    companion object {

        fun serializer(): KSerializer<MsgUpdateParams> = KotlinxSerializer

    }

    object KotlinxSerializer : KSerializer<MsgUpdateParams> {

        override val descriptor: SerialDescriptor = MsgUpdateParams.serializer().descriptor

        private val delegator = MsgUpdateParams.serializer()

        override fun serialize(encoder: Encoder, value: MsgUpdateParams) {
            // Protobuf mapper encoders get the message as wire bytes from MsgUpdateParamsMapper;
            // every other format falls through to the delegator below.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgUpdateParamsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgUpdateParams {
            // Must mirror serialize: a mapper decoder supplies the raw protobuf bytes written
            // there.
            if (decoder is ProtobufMapperDecoder) {
                return MsgUpdateParamsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
