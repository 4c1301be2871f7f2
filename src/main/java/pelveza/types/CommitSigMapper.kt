/*
 * Converts a block commit signature between the protobuf message Types.CommitSig and the Kotlin
 * CommitSig data class, in both directions. The flag enum is matched by its numeric value, byte
 * fields are copied into or out of ByteString, and the timestamp is handed to TimestampMapper.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.TimestampMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object CommitSigMapper : ProtobufTypeMapper<CommitSig, Types.CommitSig> {

    override val descriptor: Descriptors.Descriptor = Types.CommitSig.getDescriptor()
    override val parser: Parser<Types.CommitSig> = Types.CommitSig.parser()

    /**
     * Builds the Kotlin value in constructor order: flag, validator address, timestamp, signature.
     * Each ByteString is copied into a new ByteArray, so later changes to the arrays do not touch
     * the message.
     */
    override fun convert(obj: Types.CommitSig): CommitSig {
        return CommitSig(
                    BlockIDFlag.forNumber(obj.blockIdFlag.number),
                    obj.validatorAddress.toByteArray(),
                    TimestampMapper.convert(obj.timestamp),
                    obj.signature.toByteArray()
            )
    }

    /**
     * Mirrors the other convert. Both enums must give the same number for each flag, because the
     * flag crosses over only by its number.
     */
    override fun convert(obj: CommitSig): Types.CommitSig {
        return this.newBuilder.apply {
            blockIdFlag = Types.BlockIDFlag.forNumber(obj.blockIdFlag.number)
            validatorAddress = ByteString.copyFrom(obj.validatorAddress)
            timestamp = TimestampMapper.convert(obj.timestamp)
            signature = ByteString.copyFrom(obj.signature)
        }.build()
    }

}

/**
 * A getter, not a stored builder, so each convert call starts from an empty builder and no state
 * carries over between calls.
 */
private inline val ProtobufTypeMapper<CommitSig, Types.CommitSig>.newBuilder
    get() = Types.CommitSig.newBuilder()
