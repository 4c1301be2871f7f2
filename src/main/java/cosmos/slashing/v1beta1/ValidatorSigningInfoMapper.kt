/*
 * Converts ValidatorSigningInfo both ways between the Kotlin data class and the protobuf-java
 * Slashing message, copying scalar fields as they are and routing jailedUntil through
 * TimestampMapper.
 */
package cosmos.slashing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.TimestampMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ValidatorSigningInfoMapper : ProtobufTypeMapper<ValidatorSigningInfo, Slashing.ValidatorSigningInfo> {

    override val descriptor: Descriptors.Descriptor = Slashing.ValidatorSigningInfo.getDescriptor()
    override val parser: Parser<Slashing.ValidatorSigningInfo> = Slashing.ValidatorSigningInfo.parser()

    /**
     * protobuf-java getters return defaults for unset fields. An absent jailedUntil therefore
     * reaches TimestampMapper as the default Timestamp message rather than null, and absent
     * numbers read as 0.
     */
    override fun convert(obj: Slashing.ValidatorSigningInfo): ValidatorSigningInfo {
        return ValidatorSigningInfo(
            address = obj.address,
            startHeight = obj.startHeight,
            indexOffset = obj.indexOffset,
            jailedUntil = TimestampMapper.convert(obj.jailedUntil),
            tombstoned = obj.tombstoned,
            missedBlocksCounter = obj.missedBlocksCounter,
        )
    }

    override fun convert(obj: ValidatorSigningInfo): Slashing.ValidatorSigningInfo {
        // Each setter fills one field of a new builder, and build() then yields the immutable
        // message.
        return Slashing.ValidatorSigningInfo.newBuilder()
            .setAddress(obj.address)
            .setStartHeight(obj.startHeight)
            .setIndexOffset(obj.indexOffset)
            .setJailedUntil(TimestampMapper.convert(obj.jailedUntil))
            .setTombstoned(obj.tombstoned)
            .setMissedBlocksCounter(obj.missedBlocksCounter)
            .build()
    }
}
