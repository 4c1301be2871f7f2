/*
 * Kotlin model of a request for one transaction by its hash, with a serializer that picks a path
 * by format. When the encoder or decoder is the protobuf mapper kind, the whole value goes through
 * GetTxRequestMapper. For any other format it falls back to the plugin-generated serializer that
 * KeepGeneratedSerializer keeps available.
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
@Serializable(GetTxRequest.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.GetTxRequest")
data class GetTxRequest(
    @ProtobufIndex(1)
    val hash: String,
) {


    object KotlinxSerializer : KSerializer<GetTxRequest> {

        /**
         * generatedSerializer() exists only because of KeepGeneratedSerializer, and reusing its
         * descriptor makes both paths report the same shape.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor =
            delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetTxRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GetTxRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): GetTxRequest {
            return if (decoder is ProtobufMapperDecoder) {
                // The mapper decoder hands over the whole message as one byte array, which the
                // mapper parses.
                GetTxRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
