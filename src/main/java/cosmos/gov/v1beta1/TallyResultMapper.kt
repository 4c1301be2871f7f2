/*
 * Converts governance tally results in both directions between the protobuf message
 * Gov.TallyResult and the Kotlin TallyResult class. The yes, abstain, no and no-with-veto counts
 * are passed across unchanged, field by field.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object TallyResultMapper : ProtobufTypeMapper<TallyResult,
        Gov.TallyResult> {

    override val descriptor: Descriptors.Descriptor = Gov.TallyResult.getDescriptor()
    override val parser: Parser<Gov.TallyResult> = Gov.TallyResult.parser()

    override fun convert(obj: Gov.TallyResult): TallyResult {
        val yes = obj.yes
        val abstain = obj.abstain
        val no = obj.no
        val noWithVeto = obj.noWithVeto
        // The arguments are positional, so their order must match the TallyResult constructor.
        return TallyResult(yes, abstain, no, noWithVeto)
    }

    override fun convert(obj: TallyResult): Gov.TallyResult {
        val builder = Gov.TallyResult.newBuilder()
        builder.yes = obj.yes
        builder.abstain = obj.abstain
        builder.no = obj.no
        builder.noWithVeto = obj.noWithVeto
        return builder.build()
    }

}
