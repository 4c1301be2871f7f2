/*
 * Carries the payload of the Request.BeginBlock variant: a block hash, a Header from
 * pelveza.types, the last commit info and the list of reported misbehaviors. The nested serializer
 * routes protobuf mapper encoders and decoders through RequestBeginBlockMapper as raw bytes, and
 * other formats through the plugin-generated serializer.
 */
package pelveza.abci

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import pelveza.types.Header

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * All four fields are required. byzantineValidators holds Misbehavior entries and must be an empty
 * list, not null, when none are reported.
 */
@KeepGeneratedSerializer
@Serializable(with = RequestBeginBlock.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestBeginBlock")
data class RequestBeginBlock(
    @ProtobufIndex(1)
    val hash: ByteArray,
    @ProtobufIndex(2)
    val header: Header,
    @ProtobufIndex(3)
    val lastCommitInfo: CommitInfo,
    @ProtobufIndex(4)
    val byzantineValidators: List<Misbehavior>,
) {

    object KotlinxSerializer : KSerializer<RequestBeginBlock> {

        /**
         * Initialized before descriptor, which copies its descriptor during object initialization.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RequestBeginBlock) {
            // Protobuf mapper encoders get the message bytes from RequestBeginBlockMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RequestBeginBlockMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): RequestBeginBlock {
            if (decoder is ProtobufMapperDecoder) {
                return RequestBeginBlockMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
