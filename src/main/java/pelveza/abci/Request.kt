/*
 * Represents a request as a oneof: Request holds one ValueOneOf, and each ValueOneOf variant is an
 * inline value class wrapping one request message type. Choosing the variant class is how a caller
 * chooses which oneof field is set. Serialization goes through the nested KotlinxSerializer. It
 * hands protobuf mapper encoders and decoders to RequestMapper as raw bytes and uses the
 * plugin-generated serializer for other formats.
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
 * value is non-null with no default, so every Request carries exactly one variant and an empty
 * oneof cannot be expressed.
 */
@KeepGeneratedSerializer
@Serializable(with = Request.KotlinxSerializer::class)
@SerialName("pelveza.abci.Request")
data class Request(
    val value: ValueOneOf,
) {

    /**
     * One variant per oneof field; each ProtobufIndex is the field number RequestMapper keys on.
     */
    @Serializable
    sealed interface ValueOneOf {

        /**
         * Each variant is a JvmInline value class with a single property. It adds no wrapper
         * object when used as its own type, but it is boxed when held through the ValueOneOf
         * interface. For example, Echo wrapping a RequestEcho selects field 1.
         */
        @Serializable
        @JvmInline
        value class Echo(
            @ProtobufIndex(1)
            val value: RequestEcho,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class Flush(
            @ProtobufIndex(2)
            val value: RequestFlush,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class Info(
            @ProtobufIndex(3)
            val value: RequestInfo,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class InitChain(
            @ProtobufIndex(4)
            val value: RequestInitChain,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class Query(
            @ProtobufIndex(5)
            val value: RequestQuery,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class BeginBlock(
            @ProtobufIndex(6)
            val value: RequestBeginBlock,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class CheckTx(
            @ProtobufIndex(7)
            val value: RequestCheckTx,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class DeliverTx(
            @ProtobufIndex(8)
            val value: RequestDeliverTx,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class EndBlock(
            @ProtobufIndex(9)
            val value: RequestEndBlock,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class Commit(
            @ProtobufIndex(10)
            val value: RequestCommit,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class ListSnapshots(
            @ProtobufIndex(11)
            val value: RequestListSnapshots,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class OfferSnapshot(
            @ProtobufIndex(12)
            val value: RequestOfferSnapshot,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class LoadSnapshotChunk(
            @ProtobufIndex(13)
            val value: RequestLoadSnapshotChunk,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class ApplySnapshotChunk(
            @ProtobufIndex(14)
            val value: RequestApplySnapshotChunk,
        ) : ValueOneOf

        @Serializable
        @JvmInline
        value class PrepareProposal(
            @ProtobufIndex(15)
            val value: RequestPrepareProposal,
        ) : ValueOneOf

        /**
         * The tags run from 1 to 16 without gaps, one per variant in declaration order, so a new
         * variant needs a number not already taken.
         */
        @Serializable
        @JvmInline
        value class ProcessProposal(
            @ProtobufIndex(16)
            val value: RequestProcessProposal,
        ) : ValueOneOf
    }

    object KotlinxSerializer : KSerializer<Request> {

        /**
         * Must stay above descriptor, because object properties initialize top to bottom and
         * descriptor reads delegator.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Request) {
            // Protobuf mapper encoders get the message bytes from RequestMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        /**
         * Reads the full Request as one byte array and leaves the choice of variant to
         * RequestMapper.
         */
        override fun deserialize(decoder: Decoder): Request {
            if (decoder is ProtobufMapperDecoder) {
                return RequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
