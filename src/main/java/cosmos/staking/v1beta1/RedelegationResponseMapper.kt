/*
 * Converts RedelegationResponse to and from its protobuf message. The nested redelegation is
 * delegated to RedelegationMapper, and each entry to RedelegationEntryResponseMapper. The
 * descriptor and parser are used by the mapper's byte-level serialize and deserialize.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object RedelegationResponseMapper :
    ProtobufTypeMapper<RedelegationResponse, Staking.RedelegationResponse> {

    override val descriptor: Descriptors.Descriptor
        get() = Staking.RedelegationResponse.getDescriptor()

    override val parser: Parser<Staking.RedelegationResponse>
        get() = Staking.RedelegationResponse.parser()

    override fun convert(obj: Staking.RedelegationResponse): RedelegationResponse {
        return RedelegationResponse(
            RedelegationMapper.convert(obj.redelegation),
            obj.entriesList.map(RedelegationEntryResponseMapper::convert)
        )
    }

    override fun convert(obj: RedelegationResponse): Staking.RedelegationResponse {
        return Staking.RedelegationResponse.newBuilder()
            .setRedelegation(RedelegationMapper.convert(obj.redelegation))
            .addAllEntries(obj.entries.map(RedelegationEntryResponseMapper::convert))
            .build()
    }
}
