/*
 * Carries an authority string and a constantFee Coin from cosmos.base.v1beta1, and chooses how the
 * message is serialized. Protobuf mapper encoders and decoders go through MsgUpdateParamsMapper.
 * Any other format uses the generated serializer, which encodes constantFee with Coin's own
 * serializer.
 */
package cosmos.crisis.v1beta1

import cosmos.base.v1beta1.Coin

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

@KeepGeneratedSerializer
@Serializable(with = MsgUpdateParams.KotlinxSerializer::class)
@SerialName("cosmos.crisis.v1beta1.MsgUpdateParams")
data class MsgUpdateParams(
    @ProtobufIndex(1)
    val authority: String,
    @ProtobufIndex(2)
    val constantFee: Coin,
) {

    object KotlinxSerializer : KSerializer<MsgUpdateParams> {

        /**
         * Kept generated serializer; it handles every format that is not a protobuf mapper one and
         * provides the descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgUpdateParams) {
            // Mapper encoders take the message as protobuf bytes; return so it is not written twice.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgUpdateParamsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgUpdateParams {
            if (decoder is ProtobufMapperDecoder) {
                // The bytes come from decodeByteArray, and MsgUpdateParamsMapper parses them into
                // both fields at once.
                return MsgUpdateParamsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
