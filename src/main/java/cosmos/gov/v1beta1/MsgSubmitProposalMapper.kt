/*
 * Converts governance proposal submissions both ways between the Kotlin MsgSubmitProposal model
 * and the generated protobuf Tx.MsgSubmitProposal. The packed proposal content goes through
 * AnyMapper and each deposit coin through CoinMapper, while the proposer passes through unchanged.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgSubmitProposalMapper : ProtobufTypeMapper<MsgSubmitProposal, Tx.MsgSubmitProposal> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgSubmitProposal.getDescriptor()
    override val parser: Parser<Tx.MsgSubmitProposal> = Tx.MsgSubmitProposal.parser()

    override fun convert(obj: Tx.MsgSubmitProposal): MsgSubmitProposal {
        return MsgSubmitProposal(
            AnyMapper.convert(obj.content),
            obj.initialDepositList.map { CoinMapper.convert(it) },
            obj.proposer
        )
    }

    override fun convert(obj: MsgSubmitProposal): Tx.MsgSubmitProposal {
        return Tx.MsgSubmitProposal.newBuilder()
            .setContent(AnyMapper.convert(obj.content))
            .addAllInitialDeposit(obj.initialDeposit.map { CoinMapper.convert(it) })
            .setProposer(obj.proposer)
            .build()
    }

}
