/*
 * Converts a governance proposal-submission message between a Kotlin model and the generated
 * protobuf type, in both directions. The descriptor and parser expose the generated type's schema
 * and byte parser. Each direction maps the repeated message and deposit fields element by element
 * through AnyMapper and CoinMapper, and copies the four string fields unchanged.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgSubmitProposalMapper : ProtobufTypeMapper<MsgSubmitProposal, Tx.MsgSubmitProposal> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgSubmitProposal.getDescriptor()

    override val parser: Parser<Tx.MsgSubmitProposal> = Tx.MsgSubmitProposal.parser()

    override fun convert(obj: Tx.MsgSubmitProposal): MsgSubmitProposal {
        // map keeps list order, so each converted message and coin keeps its original position.
        val messages = obj.messagesList.map { AnyMapper.convert(it) }
        val initialDeposit = obj.initialDepositList.map { CoinMapper.convert(it) }
        val proposer = obj.proposer
        val metadata = obj.metadata
        val title = obj.title
        val summary = obj.summary

        return MsgSubmitProposal(
            messages = messages,
            initialDeposit = initialDeposit,
            proposer = proposer,
            metadata = metadata,
            title = title,
            summary = summary,
        )
    }

    override fun convert(obj: MsgSubmitProposal): Tx.MsgSubmitProposal {
        val builder = Tx.MsgSubmitProposal.newBuilder()

        // A fresh builder starts with empty repeated fields, so addAll yields exactly these
        // elements in order.
        builder.addAllMessages(obj.messages.map { AnyMapper.convert(it) })
        builder.addAllInitialDeposit(obj.initialDeposit.map { CoinMapper.convert(it) })
        builder.setProposer(obj.proposer)
        builder.setMetadata(obj.metadata)
        builder.setTitle(obj.title)
        builder.setSummary(obj.summary)

        return builder.build()
    }
}
