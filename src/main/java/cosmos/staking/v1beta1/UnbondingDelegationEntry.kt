/*
 * Records one unbonding entry as protobuf fields 1 to 6: creation height, completion time, initial
 * and current balance, an unbonding id and a hold reference count. Its serializer routes protobuf
 * mapper encoders and decoders through UnbondingDelegationEntryMapper and every other format
 * through the plugin-generated serializer.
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
 * initialBalance and balance are strings, so an entry created with "1000" that has "400" left
 * keeps both as text with no arithmetic here. unbondingId is unsigned, unlike the signed height
 * and count.
 */
@KeepGeneratedSerializer
@Serializable(with = UnbondingDelegationEntry.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.UnbondingDelegationEntry")
data class UnbondingDelegationEntry(
    @ProtobufIndex(1) val creationHeight: Long,
    @ProtobufIndex(2) val completionTime: Timestamp,
    @ProtobufIndex(3) val initialBalance: String,
    @ProtobufIndex(4) val balance: String,
    @ProtobufIndex(5) val unbondingId: ULong,
    @ProtobufIndex(6) val unbondingOnHoldRefCount: Long,
) {

    object KotlinxSerializer : KSerializer<UnbondingDelegationEntry> {

        /**
         * Kept by KeepGeneratedSerializer so non-mapper formats still encode the six fields,
         * Timestamp included, one by one.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: UnbondingDelegationEntry) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(UnbondingDelegationEntryMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): UnbondingDelegationEntry {
            if (decoder is ProtobufMapperDecoder) {
                // The whole entry arrives as one byte array for the mapper to parse.
                return UnbondingDelegationEntryMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
