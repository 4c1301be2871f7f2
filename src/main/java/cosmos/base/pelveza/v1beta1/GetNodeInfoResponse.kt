/*
 * Pairs the node's DefaultNodeInfo with the application's VersionInfo and routes serialization by
 * format. Mapper encoders and decoders exchange the whole message through
 * GetNodeInfoResponseMapper. Other formats go through the plugin-generated serializer, whose
 * descriptor is shared so both paths report one schema.
 */
package cosmos.base.pelveza.v1beta1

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
import pelveza.p2p.DefaultNodeInfo

/**
 * defaultNodeInfo comes from pelveza.p2p, while applicationVersion is this package's VersionInfo,
 * which has its own mapper-aware serializer.
 */
@KeepGeneratedSerializer
@Serializable(with = GetNodeInfoResponse.KotlinxSerializer::class)
@SerialName("cosmos.base.pelveza.v1beta1.GetNodeInfoResponse")
data class GetNodeInfoResponse(
    @ProtobufIndex(1)
    val defaultNodeInfo: DefaultNodeInfo,
    @ProtobufIndex(2)
    val applicationVersion: VersionInfo,
) {

    object KotlinxSerializer : KSerializer<GetNodeInfoResponse> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetNodeInfoResponse) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GetNodeInfoResponseMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GetNodeInfoResponse {
            if (decoder is ProtobufMapperDecoder) {
                return GetNodeInfoResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
