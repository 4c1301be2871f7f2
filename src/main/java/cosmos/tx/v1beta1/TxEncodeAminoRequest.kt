/*
 * Carries an amino JSON string to be encoded and chooses its serialization path. Under a protobuf
 * mapper encoder or decoder, TxEncodeAminoRequestMapper handles the whole object as a single
 * value. Under any other format, the kotlinx-generated serializer kept by @KeepGeneratedSerializer
 * does the work.
 */
package cosmos.tx.v1beta1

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
@Serializable(with = TxEncodeAminoRequest.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.TxEncodeAminoRequest")
data class TxEncodeAminoRequest(
    @ProtobufIndex(1) val aminoJson: String
) {
    object KotlinxSerializer : KSerializer<TxEncodeAminoRequest> {
        /**
         * Generated serializer reused for the descriptor and for every non-protobuf format.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TxEncodeAminoRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(TxEncodeAminoRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): TxEncodeAminoRequest {
            return if (decoder is ProtobufMapperDecoder) {
                // The decoder supplies the encoded message bytes, which the mapper turns back into
                // a TxEncodeAminoRequest.
                TxEncodeAminoRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
