/*
 * Converts governance tally parameters in both directions between the protobuf message
 * Gov.TallyParams and the Kotlin TallyParams class, for use through ProtobufTypeMapper. Each
 * direction copies quorum, threshold and veto threshold one field at a time.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object TallyParamsMapper : ProtobufTypeMapper<TallyParams,
        Gov.TallyParams> {

    override val descriptor: Descriptors.Descriptor = Gov.TallyParams.getDescriptor()
    override val parser: Parser<Gov.TallyParams> = Gov.TallyParams.parser()

    override fun convert(obj: Gov.TallyParams): TallyParams {
        // toByteArray returns a new array, so changing the result does not change the parsed
        // message.
        val quorum = obj.quorum.toByteArray()
        val threshold = obj.threshold.toByteArray()
        val vetoThreshold = obj.vetoThreshold.toByteArray()
        return TallyParams(quorum, threshold, vetoThreshold)
    }

    override fun convert(obj: TallyParams): Gov.TallyParams {
        val builder = Gov.TallyParams.newBuilder()
        // copyFrom copies the bytes, so later changes to the Kotlin arrays do not reach the built
        // message.
        builder.quorum = ByteString.copyFrom(obj.quorum)
        builder.threshold = ByteString.copyFrom(obj.threshold)
        builder.vetoThreshold = ByteString.copyFrom(obj.vetoThreshold)
        return builder.build()
    }

}
