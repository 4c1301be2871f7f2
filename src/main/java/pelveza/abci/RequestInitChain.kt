/*
 * Holds a request carrying the time, chain id, consensus parameters, initial validators, raw app
 * state bytes and initial height, and decides how it crosses the wire. KotlinxSerializer checks
 * the type of encoder or decoder on each call. Protobuf mapper formats exchange the whole message
 * as a single byte payload through RequestInitChainMapper. Every other format goes to the
 * plugin-generated serializer held in delegator.
 */
package pelveza.abci

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import google.protobuf.Timestamp
import pelveza.types.ConsensusParams

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = RequestInitChain.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestInitChain")
data class RequestInitChain(
    @ProtobufIndex(1)
    val time: Timestamp,
    @ProtobufIndex(2)
    val chainId: String,
    @ProtobufIndex(3)
    val consensusParams: ConsensusParams,
    @ProtobufIndex(4)
    val validators: List<ValidatorUpdate>,
    @ProtobufIndex(5)
    val appStateBytes: ByteArray,
    @ProtobufIndex(6)
    val initialHeight: Long,
) {

    object KotlinxSerializer : KSerializer<RequestInitChain> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestInitChain) {
            // Protobuf mapper encoders get the message bytes from RequestInitChainMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RequestInitChainMapper.serialize(value))
                // Returning here stops the delegator from also writing the fields, which would
                // encode the message twice.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): RequestInitChain {
            if (decoder is ProtobufMapperDecoder) {
                return RequestInitChainMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
