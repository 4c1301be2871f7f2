/*
 * Holds a node record: protocol version, node id, listen address, network, version, channels
 * bytes, moniker and a DefaultNodeInfoOther value. KotlinxSerializer hands protobuf mapper
 * encoders and decoders to DefaultNodeInfoMapper as a single byte array. Any other format uses the
 * generated serializer in delegator, which in turn calls the ProtocolVersion and
 * DefaultNodeInfoOther serializers for those nested fields.
 */
package pelveza.p2p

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
@Serializable(with = DefaultNodeInfo.KotlinxSerializer::class)
@SerialName("pelveza.p2p.DefaultNodeInfo")
data class DefaultNodeInfo(
    @ProtobufIndex(1)
    val protocolVersion: ProtocolVersion,
    @ProtobufIndex(2)
    val defaultNodeId: String,
    @ProtobufIndex(3)
    val listenAddr: String,
    @ProtobufIndex(4)
    val network: String,
    @ProtobufIndex(5)
    val version: String,
    @ProtobufIndex(6)
    val channels: ByteArray,
    @ProtobufIndex(7)
    val moniker: String,
    @ProtobufIndex(8)
    val other: DefaultNodeInfoOther,
) {

    object KotlinxSerializer : KSerializer<DefaultNodeInfo> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DefaultNodeInfo) {
            // Protobuf mapper encoders get the message bytes from DefaultNodeInfoMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DefaultNodeInfoMapper.serialize(value))
                // Returning skips the generated writer, so the message is not written twice.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): DefaultNodeInfo {
            if (decoder is ProtobufMapperDecoder) {
                return DefaultNodeInfoMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
