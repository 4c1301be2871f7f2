/*
 * Converts the ABCI process-proposal response between its Kotlin data class and the generated
 * protobuf message, in both directions. The single status field crosses over by its numeric enum
 * value rather than by name.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ResponseProcessProposalMapper : ProtobufTypeMapper<ResponseProcessProposal, Types.ResponseProcessProposal> {

    override val descriptor: Descriptors.Descriptor
            get() = Types.ResponseProcessProposal.getDescriptor()

    override val parser: Parser<Types.ResponseProcessProposal>
            get() = Types.ResponseProcessProposal.parser()

    override fun convert(obj: Types.ResponseProcessProposal): ResponseProcessProposal {
        return ResponseProcessProposal(
            status = obj.status.number.let(ResponseProcessProposal.ProposalStatus::forNumber),
        )
    }

    /**
     * Matching by number means both enums must use the same number for each status. A number the
     * protobuf enum does not define makes its forNumber return null instead of a constant.
     */
    override fun convert(obj: ResponseProcessProposal): Types.ResponseProcessProposal {
        return Types.ResponseProcessProposal.newBuilder().apply {
            status = Types.ResponseProcessProposal.ProposalStatus.forNumber(obj.status.number)
        }.build()
    }
}
