/*
 * Models the empty reply to a fund community pool request, which has no fields, so every instance
 * carries the same data. Its serializer splits the same way as the request's: protobuf mapper
 * encoders and decoders go through MsgFundCommunityPoolResponseMapper, and any other format goes
 * through the plugin-generated serializer.
 */
package cosmos.distribution.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = MsgFundCommunityPoolResponse.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.MsgFundCommunityPoolResponse")
class MsgFundCommunityPoolResponse() {


    object KotlinxSerializer : KSerializer<MsgFundCommunityPoolResponse> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgFundCommunityPoolResponse) {
            // Even with no fields, the protobuf path still writes one value built by the mapper.
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(MsgFundCommunityPoolResponseMapper.serialize(value))
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgFundCommunityPoolResponse {
            // The whole message is read as one byte array, and the mapper's convert ignores its
            // content.
            if (decoder is ProtobufMapperDecoder) {
                return MsgFundCommunityPoolResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }

    }

}
