/*
 * Carries a consensus parameter update made of an authority string plus block, evidence and
 * validator parameter objects from pelveza.types, all non-null. The serializer picks a path by
 * format. Protobuf mapper encoders and decoders route the whole message through
 * MsgUpdateParamsMapper, which also converts the nested objects. Any other format uses the
 * plugin-generated serializer, which handles the nested types through their own serializers.
 */
package cosmos.consensus.v1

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

import pelveza.types.BlockParams
import pelveza.types.EvidenceParams
import pelveza.types.ValidatorParams

@KeepGeneratedSerializer
@Serializable(with = MsgUpdateParams.KotlinxSerializer::class)
@SerialName("cosmos.consensus.v1.MsgUpdateParams")
data class MsgUpdateParams(
    @ProtobufIndex(1)
    val authority: String,
    @ProtobufIndex(2)
    val block: BlockParams,
    @ProtobufIndex(3)
    val evidence: EvidenceParams,
    @ProtobufIndex(4)
    val validator: ValidatorParams
) {


    object KotlinxSerializer: KSerializer<MsgUpdateParams> {

        /**
         * Obtained through generatedSerializer(), which KeepGeneratedSerializer keeps available,
         * and declared before descriptor because Kotlin initialises object properties in order.
         */
        private val delegator: KSerializer<MsgUpdateParams> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgUpdateParams) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgUpdateParamsMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * The mapper path expects the encoded message as one byte array.
         */
        override fun deserialize(decoder: Decoder): MsgUpdateParams {
            return if (decoder is ProtobufMapperDecoder) {
                MsgUpdateParamsMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
