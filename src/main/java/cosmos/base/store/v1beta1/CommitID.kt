/*
 * Carries a store commit's version and hash bytes. It chooses between CommitIDMapper for protobuf
 * mapper encoders and decoders and the generated serializer for every other format.
 */
package cosmos.base.store.v1beta1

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
 * Because this is a data class with a ByteArray field, equals and hashCode compare hash by array
 * reference. Two CommitIDs holding equal bytes in separate arrays are therefore unequal; compare
 * with contentEquals when content matters.
 */
@KeepGeneratedSerializer
@Serializable(with = CommitID.KotlinxSerializer::class)
@SerialName("cosmos.base.store.v1beta1.CommitID")
data class CommitID(
    @ProtobufIndex(1)
    val version: Long,
    @ProtobufIndex(2)
    val hash: ByteArray,
) {

    object KotlinxSerializer : KSerializer<CommitID> {

        /**
         * Serves all non-mapper formats; its descriptor is shared with this serializer.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: CommitID) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(CommitIDMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): CommitID {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper decoder returns the whole message from decodeByteArray, and
                // CommitIDMapper parses it.
                return CommitIDMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
