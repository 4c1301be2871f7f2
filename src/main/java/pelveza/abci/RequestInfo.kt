/*
 * Holds the payload of the Request.Info variant: a version string, block and p2p versions as
 * unsigned 64-bit values, and an abciVersion string. The nested serializer routes protobuf mapper
 * encoders and decoders through RequestInfoMapper as raw bytes, and other formats through the
 * plugin-generated serializer.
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

/**
 * Every field is required. blockVersion and p2PVersion are ULong, so they range from 0 up to 2^64
 * - 1 and cannot be negative.
 */
@KeepGeneratedSerializer
@Serializable(with = RequestInfo.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestInfo")
data class RequestInfo(
    @ProtobufIndex(1)
    val version: String,
    @ProtobufIndex(2)
    val blockVersion: ULong,
    @ProtobufIndex(3)
    val p2PVersion: ULong,
    @ProtobufIndex(4)
    val abciVersion: String,
) {

    object KotlinxSerializer : KSerializer<RequestInfo> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestInfo) {
            // Protobuf mapper encoders get the message bytes from RequestInfoMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RequestInfoMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): RequestInfo {
            if (decoder is ProtobufMapperDecoder) {
                return RequestInfoMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
