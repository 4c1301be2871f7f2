/*
 * Carries the encoded transaction bytes returned for an encode request and has the same structure
 * as TxEncodeAminoResponse. Mapper-based protobuf encoders and decoders go through
 * TxEncodeResponseMapper, which converts to and from the protobuf message. All other formats use
 * the retained generated serializer. As with any data class holding a ByteArray, equality compares
 * the array by reference.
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
@Serializable(TxEncodeResponse.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.TxEncodeResponse")
data class TxEncodeResponse(

    @ProtobufIndex(1)
    val txBytes: ByteArray

) {


    object KotlinxSerializer : KSerializer<TxEncodeResponse> {

        /**
         * The generated serializer is kept for non-mapper formats, and its descriptor is reused so
         * both paths agree.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TxEncodeResponse) {
            // The mapper encoder gets the whole message from the mapper as one value, while every
            // other encoder gets per-field calls.
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(TxEncodeResponseMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): TxEncodeResponse {
            // This reads the whole message as one byte array and hands it to the mapper, so no
            // per-field decoding happens on this path.
            return when (decoder) {
                is ProtobufMapperDecoder -> TxEncodeResponseMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }

    }

}
