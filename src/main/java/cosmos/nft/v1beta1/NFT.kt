/*
 * Holds a single NFT record and serializes it by format. Protobuf mapper encoders and decoders
 * exchange it through NFTMapper, and every other kotlinx format uses the plugin-generated
 * serializer.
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
 * data carries ProtobufIndex 10 rather than 5, so its wire tag skips 5 through 9; changing it
 * would break compatibility with records that are already encoded.
 */
@KeepGeneratedSerializer
@Serializable(with = NFT.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.NFT")
data class NFT(
    @ProtobufIndex(1)
    val classId: String,
    @ProtobufIndex(2)
    val id: String,
    @ProtobufIndex(3)
    val uri: String,
    @ProtobufIndex(4)
    val uriHash: String,
    @ProtobufIndex(10)
    val data: google.protobuf.Any,
) {

    object KotlinxSerializer : KSerializer<NFT> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: NFT) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(NFTMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): NFT {
            // The mapper path takes the whole record as bytes; the generated fallback decodes
            // fields by name and fails on any missing one, since none has a default.
            if (decoder is ProtobufMapperDecoder) {
                return NFTMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
