/*
 * Converts between the Kotlin Tip and the generated TxOuterClass.Tip message in both directions,
 * mapping each coin through CoinMapper.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TipMapper : ProtobufTypeMapper<Tip, TxOuterClass.Tip> {
    override val descriptor: Descriptors.Descriptor = TxOuterClass.Tip.getDescriptor()
    override val parser: Parser<TxOuterClass.Tip> = TxOuterClass.Tip.parser()

    override fun convert(obj: Tip) = TxOuterClass.Tip.newBuilder().also { b ->
        b.addAllAmount(obj.amount.map { CoinMapper.convert(it) })
        b.setTipper(obj.tipper)
    }.build()

    override fun convert(obj: TxOuterClass.Tip) = Tip(
        obj.amountList.map { CoinMapper.convert(it) },
        obj.tipper,
    )
}
