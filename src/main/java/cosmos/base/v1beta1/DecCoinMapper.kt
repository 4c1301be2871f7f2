/*
 * Maps DecCoin to and from its protobuf-java message by copying denom and amount unchanged, so the
 * amount text round-trips exactly as written and is never parsed or normalised. The descriptor and
 * parser come straight from the generated message class.
 */
package cosmos.base.v1beta1

public object DecCoinMapper : kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper<cosmos.base.v1beta1.DecCoin,
        cosmos.base.v1beta1.CoinOuterClass.DecCoin> {
    public override val descriptor: com.google.protobuf.Descriptors.Descriptor =
        cosmos.base.v1beta1.CoinOuterClass.DecCoin.getDescriptor()

    public override val parser: com.google.protobuf.Parser<cosmos.base.v1beta1.CoinOuterClass.DecCoin> =
        cosmos.base.v1beta1.CoinOuterClass.DecCoin.parser()

    public override fun convert(obj: cosmos.base.v1beta1.DecCoin):
            cosmos.base.v1beta1.CoinOuterClass.DecCoin {
        // A fresh builder on each call means no state carries over between conversions.
        val builder = cosmos.base.v1beta1.CoinOuterClass.DecCoin.newBuilder()
        builder.denom = obj.denom
        builder.amount = obj.amount
        return builder.build()
    }

    public override fun convert(obj: cosmos.base.v1beta1.CoinOuterClass.DecCoin):
            cosmos.base.v1beta1.DecCoin {
        val denom = obj.denom
        val amount = obj.amount
        return cosmos.base.v1beta1.DecCoin(denom, amount)
    }
}
