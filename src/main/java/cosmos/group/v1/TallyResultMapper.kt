/*
 * Copies the four tally counts between the protobuf Java TallyResult in Types and the Kotlin
 * TallyResult, field by field and unchanged in both directions.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TallyResultMapper : ProtobufTypeMapper<TallyResult, Types.TallyResult> {

    override val descriptor: Descriptors.Descriptor = Types.TallyResult.getDescriptor()
    override val parser: Parser<Types.TallyResult> = Types.TallyResult.parser()

    override fun convert(obj: Types.TallyResult) = TallyResult(
        yesCount = obj.yesCount,
        abstainCount = obj.abstainCount,
        noCount = obj.noCount,
        noWithVetoCount = obj.noWithVetoCount,
    )

    /**
     * Protobuf Java builder setters reject null, which the non-null Kotlin String properties
     * already rule out.
     */
    override fun convert(obj: TallyResult): Types.TallyResult = Types.TallyResult.newBuilder()
        .setYesCount(obj.yesCount)
        .setAbstainCount(obj.abstainCount)
        .setNoCount(obj.noCount)
        .setNoWithVetoCount(obj.noWithVetoCount)
        .build()
}
