/*
 * Records one redelegation entry as protobuf fields 1 to 6: creation height, completion time,
 * initial balance, destination shares, an unbonding id and a hold reference count. Protobuf mapper
 * encoders and decoders go through RedelegationEntryMapper, while other formats use the
 * plugin-generated serializer.
 */
package cosmos.staking.v1beta1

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

/**
 * unbondingId is unsigned while creationHeight and unbondingOnHoldRefCount are signed Longs, so
 * only the id cannot be negative; the balance and shares stay strings.
 */
@KeepGeneratedSerializer
@Serializable(with = RedelegationEntry.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.RedelegationEntry")
data class RedelegationEntry(
    @ProtobufIndex(1) val creationHeight: Long,
    @ProtobufIndex(2) val completionTime: Timestamp,
    @ProtobufIndex(3) val initialBalance: String,
    @ProtobufIndex(4) val sharesDst: String,
    @ProtobufIndex(5) val unbondingId: ULong,
    @ProtobufIndex(6) val unbondingOnHoldRefCount: Long,
) {

    object KotlinxSerializer : KSerializer<RedelegationEntry> {

        /**
         * Kept by KeepGeneratedSerializer so the Timestamp and the other fields can still be
         * encoded one by one for non-mapper formats.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: RedelegationEntry) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(RedelegationEntryMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): RedelegationEntry {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper parses the bytes of the whole entry, including the nested timestamp.
                return RedelegationEntryMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
