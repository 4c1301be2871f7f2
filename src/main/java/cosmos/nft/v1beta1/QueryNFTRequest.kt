/*
 * Declares the Kotlin form of the request for one NFT, identified by classId and id, with a
 * serializer that chooses its path by encoder type. Protobuf mapper encoders and decoders exchange
 * the whole message as bytes through QueryNFTRequestMapper. Any other format uses the generated
 * serializer kept by KeepGeneratedSerializer, which also supplies the descriptor.
 */
package cosmos.nft.v1beta1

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
 * QueryNFTRequest is the request type for the Query/NFT RPC method
 */
@KeepGeneratedSerializer
@Serializable(with = QueryNFTRequest.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.QueryNFTRequest")
public data class QueryNFTRequest(
    @ProtobufIndex(index = 1)
    public val classId: String,
    @ProtobufIndex(index = 2)
    public val id: String
) {

    public object KotlinxSerializer : KSerializer<QueryNFTRequest> {
        private val delegator: KSerializer<QueryNFTRequest> = generatedSerializer()

        public override val descriptor: SerialDescriptor = delegator.descriptor

        public override fun serialize(encoder: Encoder, `value`: QueryNFTRequest): Unit {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryNFTRequestMapper.serialize(@Suppress("NAME_SHADOWING")
                value))
                // Without this return, the generated serializer would write the fields a second
                // time after the bytes.
                return
            }
            delegator.serialize(encoder, @Suppress("NAME_SHADOWING") value)
        }

        public override fun deserialize(decoder: Decoder): QueryNFTRequest {
            // Reads one byte array holding the encoded message and rebuilds the request from it
            // through the mapper.
            if (decoder is ProtobufMapperDecoder) return QueryNFTRequestMapper.deserialize(decoder.decodeByteArray())
            return delegator.deserialize(decoder)
        }
    }
}
