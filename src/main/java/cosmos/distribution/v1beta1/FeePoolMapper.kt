/*
 * Converts FeePool to and from the protobuf Distribution.FeePool message. Each coin in the
 * community pool is passed to DecCoinMapper, and list order is kept.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.DecCoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object FeePoolMapper : ProtobufTypeMapper<FeePool, Distribution.FeePool> {

  override val descriptor: Descriptors.Descriptor = Distribution.FeePool.getDescriptor()

  override val parser: Parser<Distribution.FeePool> = Distribution.FeePool.parser()

  override fun convert(obj: Distribution.FeePool): FeePool {
    return FeePool(obj.communityPoolList.map { DecCoinMapper.convert(it) })
  }

  override fun convert(obj: FeePool): Distribution.FeePool {
    // addAllCommunityPool appends to a fresh builder's empty repeated field, so an empty pool
    // yields a message with no coins.
    return Distribution.FeePool.newBuilder()
      .addAllCommunityPool(obj.communityPool.map { DecCoinMapper.convert(it) })
      .build()
  }

}
