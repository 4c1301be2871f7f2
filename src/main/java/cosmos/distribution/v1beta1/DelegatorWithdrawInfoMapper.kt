/*
 * Maps a delegator's withdraw-address record between the Kotlin DelegatorWithdrawInfo class and
 * the protobuf Genesis.DelegatorWithdrawInfo message. The descriptor and parser let the mapper
 * framework parse raw bytes into the message before convert runs.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DelegatorWithdrawInfoMapper : ProtobufTypeMapper<DelegatorWithdrawInfo, Genesis.DelegatorWithdrawInfo> {

  override val descriptor: Descriptors.Descriptor = Genesis.DelegatorWithdrawInfo.getDescriptor()

  override val parser: Parser<Genesis.DelegatorWithdrawInfo> = Genesis.DelegatorWithdrawInfo.parser()

  override fun convert(obj: Genesis.DelegatorWithdrawInfo): DelegatorWithdrawInfo {
    return DelegatorWithdrawInfo(
      obj.delegatorAddress,
      obj.withdrawAddress
    )
  }

  override fun convert(obj: DelegatorWithdrawInfo): Genesis.DelegatorWithdrawInfo {
    // The builder is filled one field at a time and built once, so the returned message cannot be
    // changed afterwards.
    val info = Genesis.DelegatorWithdrawInfo.newBuilder()

    info.delegatorAddress = obj.delegatorAddress
    info.withdrawAddress = obj.withdrawAddress

    return info.build()
  }

}
