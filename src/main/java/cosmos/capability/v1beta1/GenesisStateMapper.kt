/*
 * Converts a genesis state between the Kotlin GenesisState data class and the protobuf
 * Genesis.GenesisState message. The index goes through asKotlinType or asJavaType. Each owners
 * entry is converted on its own with GenesisOwnersMapper, and list order is kept in both
 * directions.
 */
package cosmos.capability.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object GenesisStateMapper : ProtobufTypeMapper<GenesisState, Genesis.GenesisState> {

        override val descriptor: Descriptors.Descriptor = Genesis.GenesisState.getDescriptor()

        override val parser: Parser<Genesis.GenesisState> = Genesis.GenesisState.parser()

    override fun convert(obj: Genesis.GenesisState): GenesisState {
        return GenesisState(
            index = obj.index.asKotlinType,
            owners = obj.ownersList.map { GenesisOwnersMapper.convert(it) },
        )
    }

    override fun convert(obj: GenesisState): Genesis.GenesisState {
        return Genesis.GenesisState.newBuilder().also {
            it.index = obj.index.asJavaType
            // An empty owners list adds nothing, so the repeated field stays empty.
            it.addAllOwners(obj.owners.map { GenesisOwnersMapper.convert(it) })
        }.build()
    }

}
