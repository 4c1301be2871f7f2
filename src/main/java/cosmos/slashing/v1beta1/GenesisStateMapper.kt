/*
 * Converts slashing genesis state between the Kotlin model and the protobuf message in both
 * directions. Params, signing infos and missed-block records are each passed to their own mapper,
 * so this mapper only joins the parts together, and list order is kept.
 */
package cosmos.slashing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object GenesisStateMapper : ProtobufTypeMapper<GenesisState, Genesis.GenesisState> {
  public override val descriptor: Descriptors.Descriptor = Genesis.GenesisState.getDescriptor()

  public override val parser: Parser<Genesis.GenesisState> = Genesis.GenesisState.parser()

  /**
   * For an unset params field, protobuf returns the default message, which is still converted by
   * ParamsMapper.
   */
  public override fun convert(obj: Genesis.GenesisState): GenesisState = GenesisState(
    params = cosmos.slashing.v1beta1.ParamsMapper.convert(obj.params),
    signingInfos = obj.signingInfosList.map { cosmos.slashing.v1beta1.SigningInfoMapper.convert(it) },
    missedBlocks = obj.missedBlocksList.map { cosmos.slashing.v1beta1.ValidatorMissedBlocksMapper.convert(it) }
  )

  public override fun convert(obj: GenesisState): Genesis.GenesisState =
      Genesis.GenesisState.newBuilder().apply {
    params = cosmos.slashing.v1beta1.ParamsMapper.convert(obj.params)
    // addAll appends to a fresh builder, so each list holds exactly the mapped entries in input
    // order.
    addAllSigningInfos(obj.signingInfos.map { cosmos.slashing.v1beta1.SigningInfoMapper.convert(it) })
    addAllMissedBlocks(obj.missedBlocks.map { cosmos.slashing.v1beta1.ValidatorMissedBlocksMapper.convert(it) })
  }.build()
}
