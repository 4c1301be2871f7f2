/*
 * Converts between the Kotlin Pairs model and the protobuf Kv.Pairs message in both directions,
 * passing each element through PairMapper and keeping list order, so an empty list stays empty.
 */
package cosmos.base.kv.v1beta1

import com.google.protobuf.Descriptors

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object PairsMapper : ProtobufTypeMapper<Pairs, Kv.Pairs> {

    override val descriptor: Descriptors.Descriptor = Kv.Pairs.getDescriptor()

    override val parser = Kv.Pairs.parser()

    override fun convert(obj: Kv.Pairs) = Pairs(
            pairs = obj.pairsList.map { PairMapper.convert(it) }
    )

    override fun convert(obj: Pairs) = Kv.Pairs.newBuilder()
            .addAllPairs(obj.pairs.map { PairMapper.convert(it) })
            .build()
}
