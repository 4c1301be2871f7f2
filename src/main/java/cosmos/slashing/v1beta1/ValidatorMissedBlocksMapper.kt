/*
 * Converts ValidatorMissedBlocks both ways between the Kotlin data class and the protobuf-java
 * Genesis message, passing each list element to MissedBlockMapper.
 */
package cosmos.slashing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ValidatorMissedBlocksMapper : ProtobufTypeMapper<ValidatorMissedBlocks, Genesis.ValidatorMissedBlocks> {

    override val descriptor: Descriptors.Descriptor = Genesis.ValidatorMissedBlocks.getDescriptor()
    override val parser: Parser<Genesis.ValidatorMissedBlocks> = Genesis.ValidatorMissedBlocks.parser()

    /**
     * map keeps the element order of missedBlocksList, and an empty repeated field yields an empty
     * list.
     */
    override fun convert(obj: Genesis.ValidatorMissedBlocks): ValidatorMissedBlocks {
        return ValidatorMissedBlocks(
            address = obj.address,
            missedBlocks = obj.missedBlocksList.map { MissedBlockMapper.convert(it) },
        )
    }

    override fun convert(obj: ValidatorMissedBlocks): Genesis.ValidatorMissedBlocks {
        // addAllMissedBlocks appends the converted entries to a fresh builder in the same order
        // before build().
        return Genesis.ValidatorMissedBlocks.newBuilder()
            .setAddress(obj.address)
            .addAllMissedBlocks(obj.missedBlocks.map { MissedBlockMapper.convert(it) })
            .build()
    }
}
