/*
 * Converts a RequestPrepareProposal between its Kotlin value and its generated protobuf message in
 * both directions, handing the nested commit info, misbehavior entries and timestamp to their own
 * mappers. Byte fields become byte arrays on the way in and are copied into ByteString on the way
 * out, and the txs and misbehavior lists keep their order.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object RequestPrepareProposalMapper :
    ProtobufTypeMapper<RequestPrepareProposal, Types.RequestPrepareProposal> {

    override val descriptor: Descriptors.Descriptor =
        Types.RequestPrepareProposal.getDescriptor()

    override val parser: Parser<Types.RequestPrepareProposal> =
        Types.RequestPrepareProposal.parser()

    /**
     * The fields are passed by position, so this argument order must match the
     * RequestPrepareProposal constructor's parameter order.
     */
    override fun convert(obj: Types.RequestPrepareProposal): RequestPrepareProposal {
        return RequestPrepareProposal(
            obj.maxTxBytes,
            obj.txsList.map { it.toByteArray() },
            ExtendedCommitInfoMapper.convert(obj.localLastCommit),
            obj.misbehaviorList.map { MisbehaviorMapper.convert(it) },
            obj.height,
            TimestampMapper.convert(obj.time),
            obj.nextValidatorsHash.toByteArray(),
            obj.proposerAddress.toByteArray(),
        )
    }

    override fun convert(obj: RequestPrepareProposal): Types.RequestPrepareProposal {
        return Types.RequestPrepareProposal.newBuilder()
            .apply {
                maxTxBytes = obj.maxTxBytes
                // ByteString.copyFrom copies each array, so later changes to the arrays in obj.txs
                // do not reach the built message.
                addAllTxs(obj.txs.map { ByteString.copyFrom(it) })
                localLastCommit = ExtendedCommitInfoMapper.convert(obj.localLastCommit)
                addAllMisbehavior(obj.misbehavior.map { MisbehaviorMapper.convert(it) })
                height = obj.height
                time = TimestampMapper.convert(obj.time)
                nextValidatorsHash = ByteString.copyFrom(obj.nextValidatorsHash)
                proposerAddress = ByteString.copyFrom(obj.proposerAddress)
            }
            .build()
    }
}
