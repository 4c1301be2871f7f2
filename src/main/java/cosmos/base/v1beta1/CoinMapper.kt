/*
 * Converts between the Kotlin Coin and the protobuf-java Coin message by copying denom and amount
 * field by field in each direction, and exposes that message's descriptor and parser for the
 * mapper interface.
 */
package cosmos.base.v1beta1

public object CoinMapper : kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper<cosmos.base.v1beta1.Coin,
        cosmos.base.v1beta1.CoinOuterClass.Coin> {
    public override val descriptor: com.google.protobuf.Descriptors.Descriptor =
        cosmos.base.v1beta1.CoinOuterClass.Coin.getDescriptor()

    public override val parser: com.google.protobuf.Parser<cosmos.base.v1beta1.CoinOuterClass.Coin> =
        cosmos.base.v1beta1.CoinOuterClass.Coin.parser()

    public override fun convert(obj: cosmos.base.v1beta1.Coin):
            cosmos.base.v1beta1.CoinOuterClass.Coin {
        val builder = cosmos.base.v1beta1.CoinOuterClass.Coin.newBuilder()
        builder.denom = obj.denom
        builder.amount = obj.amount
        return builder.build()
    }

    public override fun convert(obj: cosmos.base.v1beta1.CoinOuterClass.Coin):
            cosmos.base.v1beta1.Coin {
        // An unset proto3 string field reads back as an empty string, not null, so a missing denom
        // yields a Coin whose denom is "".
        val denom = obj.denom
        val amount = obj.amount
        return cosmos.base.v1beta1.Coin(denom, amount)
    }
}
