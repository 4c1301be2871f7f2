/*
 * Converts evidence-submission messages between the Kotlin MsgSubmitEvidence class and the
 * protobuf-generated Tx.MsgSubmitEvidence, in both directions. The submitter string passes through
 * unchanged, while the evidence payload goes through AnyMapper each way.
 */
package cosmos.evidence.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.evidence.v1beta1.Tx.MsgSubmitEvidence as MsgSubmitEvidenceDelegator

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgSubmitEvidenceMapper :
    ProtobufTypeMapper<MsgSubmitEvidence, MsgSubmitEvidenceDelegator> {
  override val descriptor: Descriptors.Descriptor = MsgSubmitEvidenceDelegator.getDescriptor()

  override val parser: Parser<MsgSubmitEvidenceDelegator> = MsgSubmitEvidenceDelegator.parser()

  /**
   * Builds the Kotlin object by passing the submitter along and turning the protobuf Any into its
   * Kotlin form.
   */
  override fun convert(obj: MsgSubmitEvidenceDelegator): MsgSubmitEvidence = MsgSubmitEvidence(
      obj.submitter,
      AnyMapper.convert(obj.evidence),
  )

  /**
   * Fills a fresh protobuf builder from the Kotlin object, then builds an immutable message.
   */
  override fun convert(obj: MsgSubmitEvidence): MsgSubmitEvidenceDelegator =
      MsgSubmitEvidenceDelegator.newBuilder().apply {
    setSubmitter(obj.submitter)
    setEvidence(AnyMapper.convert(obj.evidence))
  }.build()
}
