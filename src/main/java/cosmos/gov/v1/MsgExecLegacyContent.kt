/*
 * Holds the cosmos.gov.v1.MsgExecLegacyContent message: a content payload wrapped in
 * google.protobuf.Any and an authority string. Its serializer sends protobuf mapper encoders and
 * decoders through MsgExecLegacyContentMapper and every other format through the kotlinx-generated
 * serializer. It reuses that serializer's descriptor, so both paths share one serial name and
 * field layout.
 */
package cosmos.gov.v1

import google.protobuf.Any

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
 * ProtobufIndex gives the protobuf field numbers, 1 for content and 2 for authority; both fields
 * are non-null.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgExecLegacyContent.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.MsgExecLegacyContent")
data class MsgExecLegacyContent(

    @field:ProtobufIndex(1)
    val content: Any,

    @field:ProtobufIndex(2)
    val authority: String

) {


    object KotlinxSerializer : KSerializer<MsgExecLegacyContent> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgExecLegacyContent) {
            // This check comes before the fallback so that mapper encoders never get the generated
            // element-by-element encoding.
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(MsgExecLegacyContentMapper.serialize(value))
            }

            return delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgExecLegacyContent {
            if (decoder is ProtobufMapperDecoder) {
                return MsgExecLegacyContentMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
