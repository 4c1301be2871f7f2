/*
 * Copies the three string tally fields one-to-one between TallyParams and the protobuf
 * Gov.TallyParams, without parsing or validating their values.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TallyParamsMapper : ProtobufTypeMapper<TallyParams, Gov.TallyParams> {
  override val descriptor: Descriptors.Descriptor = Gov.TallyParams.getDescriptor()
  override val parser: Parser<Gov.TallyParams> = Gov.TallyParams.parser()

  override fun convert(obj: Gov.TallyParams): TallyParams = TallyParams(
      quorum = obj.quorum,
      threshold = obj.threshold,
      vetoThreshold = obj.vetoThreshold,
  )

  /**
   * Protobuf string setters reject null, and the non-null Kotlin String fields already rule that
   * out.
   */
  override fun convert(obj: TallyParams): Gov.TallyParams = Gov.TallyParams.newBuilder().apply {
    setQuorum(obj.quorum)
    setThreshold(obj.threshold)
    setVetoThreshold(obj.vetoThreshold)
  }.build()
}
