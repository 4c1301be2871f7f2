/*
 * Copies MissedBlock field by field to and from the generated Genesis.MissedBlock, while
 * descriptor and parser supply that protobuf type's metadata and parsing to the ProtobufTypeMapper
 * it implements.
 */
package cosmos.slashing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MissedBlockMapper : ProtobufTypeMapper<MissedBlock, Genesis.MissedBlock> {

  override val descriptor: Descriptors.Descriptor = Genesis.MissedBlock.getDescriptor()
  override val parser: Parser<Genesis.MissedBlock> = Genesis.MissedBlock.parser()

  override fun convert(obj: MissedBlock): Genesis.MissedBlock = Genesis.MissedBlock.newBuilder()
    .setIndex(obj.index)
    .setMissed(obj.missed)
    .build()

  /**
   * Both fields map one to one, so a round trip keeps index and missed unchanged.
   */
  override fun convert(obj: Genesis.MissedBlock): MissedBlock = MissedBlock(obj.getIndex(), obj.getMissed())
}
