/*
 * Holds a commit response's byte payload and retain height, and serializes it along one of two
 * paths chosen by the encoder or decoder type. Protobuf mapper encoders and decoders exchange the
 * whole value as one message, which ResponseCommitMapper produces or parses. Any other format
 * falls back to the plugin-generated serializer, and both paths share its descriptor.
 */
package pelveza.abci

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
@Serializable(with = ResponseCommit.KotlinxSerializer::class)
@SerialName("pelveza.abci.ResponseCommit")
data class ResponseCommit(
    @ProtobufIndex(index = 2)
    val data: ByteArray,
    @ProtobufIndex(index = 3)
    val retainHeight: Long
) {

    object KotlinxSerializer : KSerializer<ResponseCommit> {

        /**
         * Generated serializer, kept reachable by KeepGeneratedSerializer; it handles every
         * non-protobuf format and supplies the descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): ResponseCommit {
            return if (decoder is ProtobufMapperDecoder) {
                ResponseCommitMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

        override fun serialize(encoder: Encoder, value: ResponseCommit) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ResponseCommitMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

    }

}
