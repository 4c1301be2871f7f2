/*
 * Converts ABCI process-proposal requests in both directions between the Kotlin
 * RequestProcessProposal data class and the protobuf Types.RequestProcessProposal message. Byte
 * fields are copied between ByteArray and ByteString. Commit info, misbehavior and timestamp are
 * handed to their own mappers, and height passes through unchanged. The descriptor and parser give
 * the ProtobufTypeMapper base the protobuf message type it works with.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object RequestProcessProposalMapper : ProtobufTypeMapper<RequestProcessProposal, Types.RequestProcessProposal> {

    override val descriptor: Descriptors.Descriptor = Types.RequestProcessProposal.getDescriptor()
    override val parser: Parser<Types.RequestProcessProposal> = Types.RequestProcessProposal.parser()

    override fun convert(obj: Types.RequestProcessProposal): RequestProcessProposal {
        // Each transaction ByteString becomes its own ByteArray copy and list order is kept, so an
        // empty list stays empty.
        val txs = obj.txsList.map { it.toByteArray() }
        val proposedLastCommit = CommitInfoMapper.convert(obj.proposedLastCommit)
        val misbehavior = obj.misbehaviorList.map { MisbehaviorMapper.convert(it) }
        val hash = obj.hash.toByteArray()
        val height = obj.height
        val time = TimestampMapper.convert(obj.time)
        val nextValidatorsHash = obj.nextValidatorsHash.toByteArray()
        val proposerAddress = obj.proposerAddress.toByteArray()
        return RequestProcessProposal(txs = txs, proposedLastCommit = proposedLastCommit, misbehavior = misbehavior, hash = hash, height = height, time = time, nextValidatorsHash = nextValidatorsHash, proposerAddress = proposerAddress)
    }

    /**
     * Sets the same fields that the other convert reads, so a round trip carries every field
     * across. addAll appends to the fresh builder, which starts out empty.
     */
    override fun convert(obj: RequestProcessProposal): Types.RequestProcessProposal = Types.RequestProcessProposal.newBuilder().apply {
        addAllTxs(obj.txs.map { ByteString.copyFrom(it) })
        setProposedLastCommit(CommitInfoMapper.convert(obj.proposedLastCommit))
        addAllMisbehavior(obj.misbehavior.map { MisbehaviorMapper.convert(it) })
        setHash(ByteString.copyFrom(obj.hash))
        setHeight(obj.height)
        setTime(TimestampMapper.convert(obj.time))
        setNextValidatorsHash(ByteString.copyFrom(obj.nextValidatorsHash))
        setProposerAddress(ByteString.copyFrom(obj.proposerAddress))
    }.build()
}
