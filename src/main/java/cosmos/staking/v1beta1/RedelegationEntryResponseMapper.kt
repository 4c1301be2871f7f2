/*
 * Maps RedelegationEntryResponse to and from the generated Staking.RedelegationEntryResponse.
 * RedelegationEntryMapper converts the nested entry, and the balance string is copied unchanged.
 * RedelegationEntryResponse's KotlinxSerializer calls this object's serialize and deserialize for
 * protobuf encoding.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object RedelegationEntryResponseMapper : ProtobufTypeMapper<RedelegationEntryResponse,
    Staking.RedelegationEntryResponse> {
  override val descriptor: Descriptors.Descriptor = Staking.RedelegationEntryResponse.getDescriptor()

  override val parser: Parser<Staking.RedelegationEntryResponse> = Staking.RedelegationEntryResponse.parser()

  override fun convert(obj: Staking.RedelegationEntryResponse): RedelegationEntryResponse =
      RedelegationEntryResponse(
      redelegationEntry = RedelegationEntryMapper.convert(obj.redelegationEntry),
      balance = obj.balance
  )

  override fun convert(obj: RedelegationEntryResponse): Staking.RedelegationEntryResponse =
      Staking.RedelegationEntryResponse.newBuilder()
      .apply {
        // The nested entry has to be converted through RedelegationEntryMapper, because the
        // builder setter takes the protobuf type and not the Kotlin one.
        redelegationEntry = RedelegationEntryMapper.convert(obj.redelegationEntry)
        balance = obj.balance
      }
      .build()
}
