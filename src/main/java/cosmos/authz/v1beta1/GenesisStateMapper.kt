/*
 * Converts the authz genesis state to and from its protobuf message by mapping each element of the
 * authorization list through GrantAuthorizationMapper. List order is kept, and an empty list
 * yields an empty repeated field.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GenesisStateMapper : ProtobufTypeMapper<GenesisState, Genesis.GenesisState> {

    override val descriptor: Descriptors.Descriptor = Genesis.GenesisState.getDescriptor()
    override val parser: Parser<Genesis.GenesisState> = Genesis.GenesisState.parser()

    override fun convert(obj: Genesis.GenesisState): GenesisState {
        return GenesisState(
            obj.authorizationList.map { GrantAuthorizationMapper.convert(it) },
        )
    }

    override fun convert(obj: GenesisState): Genesis.GenesisState {
        return Genesis.GenesisState.newBuilder().apply {
            addAllAuthorization(obj.authorization.map { GrantAuthorizationMapper.convert(it) })
        }.build()
    }
}
