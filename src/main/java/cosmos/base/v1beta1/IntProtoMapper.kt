/*
 * Copies the single string field between IntProto and the protobuf-generated
 * CoinOuterClass.IntProto message, in both directions, and exposes that message's descriptor and
 * parser as ProtobufTypeMapper requires.
 */
package cosmos.base.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * IntProto defines a Protobuf wrapper around a Int object.
 */
object IntProtoMapper : ProtobufTypeMapper<IntProto, CoinOuterClass.IntProto> {

    override val descriptor = CoinOuterClass.IntProto.getDescriptor()
    override val parser = CoinOuterClass.IntProto.parser()

    override fun convert(obj: CoinOuterClass.IntProto): IntProto {
        return IntProto(
            int = obj.int,
        )
    }

    override fun convert(obj: IntProto): CoinOuterClass.IntProto {
        // Inside run, int assigns the builder's field, and build() is the block's result.
        return CoinOuterClass.IntProto.newBuilder().run {
            int = obj.int
            build()
        }
    }
}
