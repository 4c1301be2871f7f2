/*
 * Converts votes in both directions between the Kotlin Vote type and the protobuf Types.Vote
 * message, passing the block ID and timestamp to their own mappers and moving byte fields between
 * ByteArray and ByteString.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.TimestampMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object VoteMapper : ProtobufTypeMapper<Vote, Types.Vote> {

    override val descriptor: Descriptors.Descriptor = Types.Vote.getDescriptor()
    override val parser: Parser<Types.Vote> = Types.Vote.parser()

    override fun convert(obj: Types.Vote): Vote {
        // The vote type is carried across by its numeric value, so SignedMsgType and
        // Types.SignedMsgType must use the same numbering.
        return Vote(
            SignedMsgType.forNumber(obj.type.number),
            obj.height,
            obj.round,
            BlockIDMapper.convert(obj.blockId),
            TimestampMapper.convert(obj.timestamp),
            obj.validatorAddress.toByteArray(),
            obj.validatorIndex,
            obj.signature.toByteArray()
        )
    }

    override fun convert(obj: Vote): Types.Vote {
        // ByteString.copyFrom copies the address and signature arrays, so later changes to the
        // Vote's arrays do not reach the built message.
        val builder = Types.Vote.newBuilder()
            .setType(Types.SignedMsgType.forNumber(obj.type.number))
            .setHeight(obj.height)
            .setRound(obj.round)
            .setBlockId(BlockIDMapper.convert(obj.blockId))
            .setTimestamp(TimestampMapper.convert(obj.timestamp))
            .setValidatorAddress(ByteString.copyFrom(obj.validatorAddress))
            .setValidatorIndex(obj.validatorIndex)
            .setSignature(ByteString.copyFrom(obj.signature))

        return builder.build()
    }
}
