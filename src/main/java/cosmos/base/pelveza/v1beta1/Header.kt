/*
 * Holds a block header: version, chain ID, height, time, the previous block ID, eight hashes as
 * byte arrays and the proposer address as a string. Mapper encoders and decoders exchange the
 * whole message through HeaderMapper. Other formats use the plugin-generated serializer, whose
 * descriptor this object reuses so a format sees one schema on either path.
 */
package cosmos.base.pelveza.v1beta1

import google.protobuf.Timestamp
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
import pelveza.types.BlockID
import pelveza.version.Consensus

/**
 * The data class's generated equals and hashCode compare the ByteArray hash fields by reference,
 * not by contents, so two headers built from equal hash bytes in separate arrays are not equal.
 */
@KeepGeneratedSerializer
@Serializable(with = Header.KotlinxSerializer::class)
@SerialName("cosmos.base.pelveza.v1beta1.Header")
data class Header(
    @ProtobufIndex(1)
    val version: Consensus,
    @ProtobufIndex(2)
    val chainId: String,
    @ProtobufIndex(3)
    val height: Long,
    @ProtobufIndex(4)
    val time: Timestamp,
    @ProtobufIndex(5)
    val lastBlockId: BlockID,
    @ProtobufIndex(6)
    val lastCommitHash: ByteArray,
    @ProtobufIndex(7)
    val dataHash: ByteArray,
    @ProtobufIndex(8)
    val validatorsHash: ByteArray,
    @ProtobufIndex(9)
    val nextValidatorsHash: ByteArray,
    @ProtobufIndex(10)
    val consensusHash: ByteArray,
    @ProtobufIndex(11)
    val appHash: ByteArray,
    @ProtobufIndex(12)
    val lastResultsHash: ByteArray,
    @ProtobufIndex(13)
    val evidenceHash: ByteArray,
    @ProtobufIndex(14)
    val proposerAddress: String,
) {

    object KotlinxSerializer : KSerializer<Header> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Header) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(HeaderMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        /**
         * Mapper decoders hand over the raw message bytes, and HeaderMapper parses them.
         */
        override fun deserialize(decoder: Decoder): Header {
            if (decoder is ProtobufMapperDecoder) {
                return HeaderMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
