/*
 * Converts HistoricalInfo both ways between the Kotlin data class and the protobuf-java Staking
 * message, mapping the header through HeaderMapper and each validator through ValidatorMapper.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import pelveza.types.HeaderMapper

object HistoricalInfoMapper : ProtobufTypeMapper<HistoricalInfo, Staking.HistoricalInfo> {

    override val descriptor: Descriptors.Descriptor = Staking.HistoricalInfo.getDescriptor()

    override val parser: Parser<Staking.HistoricalInfo> = Staking.HistoricalInfo.parser()

    /**
     * valset keeps the order of valsetList, and an empty repeated field yields an empty list.
     */
    override fun convert(obj: Staking.HistoricalInfo): HistoricalInfo = HistoricalInfo(
        header = HeaderMapper.convert(obj.header),
        valset = obj.valsetList.map { ValidatorMapper.convert(it) },
    )

    /**
     * Within apply, assigning header calls the builder's setter, and addAllValset appends the
     * converted validators in order.
     */
    override fun convert(obj: HistoricalInfo): Staking.HistoricalInfo = Staking.HistoricalInfo.newBuilder().apply {
        header = HeaderMapper.convert(obj.header)
        addAllValset(obj.valset.map { ValidatorMapper.convert(it) })
    }.build()
}
