/*
 * Makes the field-less MsgVoteWeightedResponse serializable with kotlinx.serialization by two
 * routes. Protobuf mapper encoders and decoders hand the value to MsgVoteWeightedResponseMapper,
 * and every other format falls back to the compiler-generated serializer.
 */
package cosmos.gov.v1

import kotlinx.serialization.ExperimentalSerializationApi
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
@Serializable(with = MsgVoteWeightedResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.MsgVoteWeightedResponse")
class MsgVoteWeightedResponse {

    @OptIn(ExperimentalSerializationApi::class)
    object KotlinxSerializer : KSerializer<MsgVoteWeightedResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgVoteWeightedResponse) {

            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgVoteWeightedResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgVoteWeightedResponse {

            // The mapper path reads the whole message as one byte array and parses it, rather than
            // decoding it element by element.
            if (decoder is ProtobufMapperDecoder) {
                return MsgVoteWeightedResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
