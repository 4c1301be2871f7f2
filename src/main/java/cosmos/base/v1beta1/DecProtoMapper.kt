/*
 * Converts DecProto to and from its protobuf-java message by copying the one dec field in each
 * direction, without parsing the string, and exposes the message's descriptor and parser.
 */
package cosmos.base.v1beta1

public object DecProtoMapper : kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper<cosmos.base.v1beta1.DecProto,
        cosmos.base.v1beta1.CoinOuterClass.DecProto> {
    public override val descriptor: com.google.protobuf.Descriptors.Descriptor =
        cosmos.base.v1beta1.CoinOuterClass.DecProto.getDescriptor()

    public override val parser: com.google.protobuf.Parser<cosmos.base.v1beta1.CoinOuterClass.DecProto> =
        cosmos.base.v1beta1.CoinOuterClass.DecProto.parser()

    public override fun convert(obj: cosmos.base.v1beta1.DecProto):
            cosmos.base.v1beta1.CoinOuterClass.DecProto {
        val builder = cosmos.base.v1beta1.CoinOuterClass.DecProto.newBuilder()
        builder.dec = obj.dec
        return builder.build()
    }

    public override fun convert(obj: cosmos.base.v1beta1.CoinOuterClass.DecProto):
            cosmos.base.v1beta1.DecProto {
        // An unset dec field reads back as an empty string, so the resulting DecProto never holds
        // null.
        val dec = obj.dec
        return cosmos.base.v1beta1.DecProto(dec)
    }
}
