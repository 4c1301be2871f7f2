/*
 * Defines the response to a slashing parameter update, a class with no fields, and a serializer
 * that routes it by format. Mapper encoders and decoders go through MsgUpdateParamsResponseMapper
 * as protobuf bytes, while other formats use the generated serializer kept by
 * KeepGeneratedSerializer.
 */
package cosmos.slashing.v1beta1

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
 * MsgUpdateParamsResponse defines the response structure for executing a
 * MsgUpdateParams message.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgUpdateParamsResponse.KotlinxSerializer::class)
@SerialName("cosmos.slashing.v1beta1.MsgUpdateParamsResponse")
class MsgUpdateParamsResponse {


    object KotlinxSerializer : KSerializer<MsgUpdateParamsResponse> {

        /**
         * Taken from the generated serializer, so non-mapper formats see the same empty shape that
         * the delegator writes.
         */
        override val descriptor: SerialDescriptor = generatedSerializer().descriptor

        private val delegator = generatedSerializer()

        override fun serialize(encoder: Encoder, value: MsgUpdateParamsResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // Mapper encoders get one value from the mapper; the return skips the delegator.
                encoder.encodeValue(MsgUpdateParamsResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgUpdateParamsResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The decoder reads a byte array that the mapper parses into a new response.
                return MsgUpdateParamsResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
