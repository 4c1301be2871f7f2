/*
 * Converts MsgSubmitEvidenceResponse between its Kotlin form and the protobuf-generated
 * Tx.MsgSubmitEvidenceResponse. The hash is the only field copied, turned between a ByteArray and
 * a protobuf ByteString.
 */
package cosmos.evidence.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.evidence.v1beta1.Tx.MsgSubmitEvidenceResponse as MsgSubmitEvidenceResponseDelegator

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgSubmitEvidenceResponseMapper :
    ProtobufTypeMapper<MsgSubmitEvidenceResponse, MsgSubmitEvidenceResponseDelegator> {
  override val descriptor: Descriptors.Descriptor = MsgSubmitEvidenceResponseDelegator.getDescriptor()

  override val parser: Parser<MsgSubmitEvidenceResponseDelegator> =
      MsgSubmitEvidenceResponseDelegator.parser()

  /**
   * ByteString.toByteArray returns a new array, so the Kotlin object does not share storage with
   * the protobuf message.
   */
  override fun convert(obj: MsgSubmitEvidenceResponseDelegator): MsgSubmitEvidenceResponse =
      MsgSubmitEvidenceResponse(obj.hash.toByteArray())

  override fun convert(obj: MsgSubmitEvidenceResponse): MsgSubmitEvidenceResponseDelegator =
      MsgSubmitEvidenceResponseDelegator.newBuilder().apply {
    // ByteString.copyFrom copies the bytes, so changing obj.hash later leaves the built message
    // unchanged.
    setHash(ByteString.copyFrom(obj.hash))
  }.build()
}
