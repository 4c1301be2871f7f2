/*
 * Models the empty response to a group vote and picks a serialization path based on the format in
 * use. When the encoder or decoder is the protobuf mapper kind, the value goes through
 * MsgVoteResponseMapper as protobuf. Every other format falls back to the plugin-generated
 * serializer, which @KeepGeneratedSerializer keeps available. The descriptor always comes from
 * that generated serializer, so both paths report the same shape.
 */
package cosmos.group.v1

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
@Serializable(with = MsgVoteResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgVoteResponse")
class MsgVoteResponse() {
    

            object KotlinxSerializer : KSerializer<MsgVoteResponse> {

                private val delegator = generatedSerializer()

                override val descriptor: SerialDescriptor = delegator.descriptor

                override fun serialize(encoder: Encoder, value: MsgVoteResponse) {
                    when (encoder) {
                        is ProtobufMapperEncoder -> {
                            // Passes the mapper's serialized form to the encoder as a single
                            // value.
                            encoder.encodeValue(MsgVoteResponseMapper.serialize(value))
                        }

                        else -> {
                            delegator.serialize(encoder, value)
                        }
                    }
                }

                override fun deserialize(decoder: Decoder): MsgVoteResponse {
                    return when (decoder) {
                        is ProtobufMapperDecoder -> {
                            // Reads the whole message as one byte array and parses it back through
                            // the mapper.
                            MsgVoteResponseMapper.deserialize(decoder.decodeByteArray())
                        }

                        else -> {
                            delegator.deserialize(decoder)
                        }
                    }
                }

            }
        companion object
}
