/*
 * Serializes MsgExec, a ULong proposalId and an executor String. A type check sends mapper
 * encoders and decoders through MsgExecMapper, while JSON and other formats use the generated
 * serializer.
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

/**
 * The fields sit at indexes 1 and 2. The generated path needs both, since neither has a default.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgExec.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.MsgExec")
data class MsgExec(
    @ProtobufIndex(1)
    val proposalId: ULong,
    @ProtobufIndex(2)
    val executor: String,
) {

    object KotlinxSerializer : KSerializer<MsgExec> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgExec) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgExecMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgExec {
            if (decoder is ProtobufMapperDecoder) {
                return MsgExecMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
