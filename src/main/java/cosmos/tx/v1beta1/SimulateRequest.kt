/*
 * Declares the Kotlin SimulateRequest, which holds a Tx and its raw bytes, with a kotlinx
 * serializer that chooses its path by the type of encoder or decoder. A protobuf mapper encoder or
 * decoder gets the whole message as bytes through SimulateRequestMapper, and every other format
 * uses the plugin-generated serializer.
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
@Serializable(with = SimulateRequest.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.SimulateRequest")
data class SimulateRequest(
    @Deprecated("")
    @ProtobufIndex(1)
    val tx: Tx,
    @ProtobufIndex(2)
    val txBytes: ByteArray
) {

    object KotlinxSerializer : KSerializer<SimulateRequest> {

        private val delegator: KSerializer<SimulateRequest> = generatedSerializer()

        /**
         * Reusing the generated descriptor means both paths describe the same fields and serial
         * name.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SimulateRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SimulateRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SimulateRequest {
            return if (decoder is ProtobufMapperDecoder) {
                SimulateRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
