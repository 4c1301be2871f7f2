/*
 * Converts between the Kotlin GenesisOwners data class and the protobuf Genesis.GenesisOwners
 * message, in both directions. The index passes through asKotlinType or asJavaType. The nested
 * indexOwners value is handed to CapabilityOwnersMapper, so this mapper relies on that one for the
 * owner set.
 */
package cosmos.capability.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object GenesisOwnersMapper : ProtobufTypeMapper<GenesisOwners, Genesis.GenesisOwners> {

        /**
         * The descriptor and parser give ProtobufTypeMapper callers the schema and byte parser of
         * the generated message.
         */
        override val descriptor: Descriptors.Descriptor = Genesis.GenesisOwners.getDescriptor()

        override val parser: Parser<Genesis.GenesisOwners> = Genesis.GenesisOwners.parser()

    override fun convert(obj: Genesis.GenesisOwners): GenesisOwners {
        return GenesisOwners(
            index = obj.index.asKotlinType,
            indexOwners = CapabilityOwnersMapper.convert(obj.indexOwners),
        )
    }

    override fun convert(obj: GenesisOwners): Genesis.GenesisOwners {
        return Genesis.GenesisOwners.newBuilder().also {
            it.index = obj.index.asJavaType
            it.indexOwners = (CapabilityOwnersMapper.convert(obj.indexOwners))
        }.build()
    }

}
