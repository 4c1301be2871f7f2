/*
 * Represents the empty reply to a consensus parameter update. It is serialized through
 * MsgUpdateParamsResponseMapper for protobuf mapper formats and through the plugin-generated
 * serializer otherwise.
 */
package cosmos.consensus.v1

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
 * A plain class with no properties, so equals compares by identity rather than by content.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgUpdateParamsResponse.KotlinxSerializer::class)
@SerialName("cosmos.consensus.v1.MsgUpdateParamsResponse")
class MsgUpdateParamsResponse {


    object KotlinxSerializer: KSerializer<MsgUpdateParamsResponse> {

        /**
         * Must precede descriptor, which reads it during object initialisation.
         */
        private val delegator: KSerializer<MsgUpdateParamsResponse> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgUpdateParamsResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgUpdateParamsResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * Even with no fields, the mapper path still consumes a byte array from the decoder before
         * handing it to the mapper.
         */
        override fun deserialize(decoder: Decoder): MsgUpdateParamsResponse {
            return if (decoder is ProtobufMapperDecoder) {
                MsgUpdateParamsResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
