/*
 * Models the empty protobuf message cosmos.gov.v1.MsgExecLegacyContentResponse, which has no
 * fields. Its serializer sends ProtobufMapperEncoder and ProtobufMapperDecoder through
 * MsgExecLegacyContentResponseMapper, which is tied to the Java type
 * Tx.MsgExecLegacyContentResponse. Any other encoder or decoder goes to the kotlinx-generated
 * serializer.
 */
package cosmos.gov.v1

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
 * This is a plain class rather than a data class, so two instances are equal only when they are
 * the same object.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgExecLegacyContentResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.MsgExecLegacyContentResponse")
class MsgExecLegacyContentResponse {


    object KotlinxSerializer : KSerializer<MsgExecLegacyContentResponse> {

        private val delegator = generatedSerializer()

        /**
         * Taken from the generated serializer so both paths report the same serial name.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgExecLegacyContentResponse) {
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(MsgExecLegacyContentResponseMapper.serialize(value))
            }

            return delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgExecLegacyContentResponse {
            if (decoder is ProtobufMapperDecoder) {
                return MsgExecLegacyContentResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
