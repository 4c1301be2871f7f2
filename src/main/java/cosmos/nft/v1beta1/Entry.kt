/*
 * Pairs an owner string with a list of NFT records and serializes the pair by format. Protobuf
 * mapper encoders and decoders go through EntryMapper, and other kotlinx formats use the
 * plugin-generated serializer.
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
 * nfts has no default, so it must be present on the generated path, though it may be an empty
 * list; each element goes through NFT's own serializer.
 */
@KeepGeneratedSerializer
@Serializable(with = Entry.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.Entry")
data class Entry(
    @ProtobufIndex(1)
    val owner: String,
    @ProtobufIndex(2)
    val nfts: List<NFT>,
) {

    object KotlinxSerializer : KSerializer<Entry> {

        /**
         * This is the plugin serializer retained by KeepGeneratedSerializer, used so that the
         * fallback path does not call back into this object.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Entry) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(EntryMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Entry {
            if (decoder is ProtobufMapperDecoder) {
                return EntryMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
