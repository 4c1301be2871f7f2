/*
 * Converts a parameter change proposal between the Kotlin data class and the protobuf-java message
 * in both directions. The title and description are copied as they are, and each entry of the
 * change list goes through ParamChangeMapper, so the two directions mirror each other field for
 * field.
 */
package cosmos.params.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ParameterChangeProposalMapper : ProtobufTypeMapper<ParameterChangeProposal, Params.ParameterChangeProposal> {

    override val descriptor: Descriptors.Descriptor = Params.ParameterChangeProposal.getDescriptor()
    override val parser: Parser<Params.ParameterChangeProposal> = Params.ParameterChangeProposal.parser()

    override fun convert(obj: ParameterChangeProposal): Params.ParameterChangeProposal {
        return Params.ParameterChangeProposal.newBuilder()
            .apply {
                this.title = obj.title
                this.description = obj.description
                // Changes are converted and appended in list order, so the message keeps the same
                // ordering as obj.changes.
                this.addAllChanges(obj.changes.map(ParamChangeMapper::convert))
            }
            .build()
    }

    override fun convert(obj: Params.ParameterChangeProposal): ParameterChangeProposal {
        return ParameterChangeProposal(
            title = obj.title,
            description = obj.description,
            changes = obj.changesList.map(ParamChangeMapper::convert)
        )
    }
}
