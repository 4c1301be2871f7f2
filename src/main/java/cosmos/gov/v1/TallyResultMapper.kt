/*
 * Converts between the Kotlin TallyResult data class and the generated protobuf Gov.TallyResult
 * message, copying the four vote counts field by field in each direction.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TallyResultMapper : ProtobufTypeMapper<TallyResult, Gov.TallyResult> {

    /**
     * The descriptor and parser come from the generated message class, so the ProtobufTypeMapper
     * base can read and write bytes for Gov.TallyResult.
     */
    override val descriptor: Descriptors.Descriptor = Gov.TallyResult.getDescriptor()
    override val parser: Parser<Gov.TallyResult> = Gov.TallyResult.parser()

    override fun convert(obj: Gov.TallyResult) = TallyResult(
        yesCount = obj.yesCount,
        abstainCount = obj.abstainCount,
        noCount = obj.noCount,
        noWithVetoCount = obj.noWithVetoCount,
    )

    override fun convert(obj: TallyResult): Gov.TallyResult = Gov.TallyResult.newBuilder()
        .apply {
            setYesCount(obj.yesCount)
            setAbstainCount(obj.abstainCount)
            setNoCount(obj.noCount)
            setNoWithVetoCount(obj.noWithVetoCount)
        }
        .build()
}
