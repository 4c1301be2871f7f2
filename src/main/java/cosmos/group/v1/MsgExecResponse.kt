/*
 * Declares the Kotlin form of the execution response, which holds one result under protobuf field
 * index 2, and gives it a serializer that chooses a path by format. With a ProtobufMapperEncoder
 * or ProtobufMapperDecoder, the value goes through MsgExecResponseMapper as one encoded value or
 * as a byte array. Any other encoder or decoder falls back to the kotlinx-generated serializer,
 * which @KeepGeneratedSerializer keeps available.
 */
package cosmos.group.v1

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
@Serializable(with = MsgExecResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgExecResponse")
public data class MsgExecResponse(
    @ProtobufIndex(2)
    public val `result`: ProposalExecutorResult,
) {
    public object KotlinxSerializer : KSerializer<MsgExecResponse> {
        private val delegator: KSerializer<MsgExecResponse> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, `value`: MsgExecResponse): Unit {
            if (encoder is ProtobufMapperEncoder) {
                // The mapper's output is passed to the encoder as a single value, and the early
                // return keeps the generated serializer from writing the fields a second time.
                encoder.encodeValue(MsgExecResponseMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgExecResponse {
            if (decoder is ProtobufMapperDecoder) {
                // Decoding reads the whole message as one byte array and hands it to the mapper
                // instead of reading field by field.
                return MsgExecResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
