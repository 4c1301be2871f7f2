/*
 * Converts between RequestOfferSnapshot and the protobuf Types.RequestOfferSnapshot in both
 * directions. Each direction hands the nested snapshot to SnapshotMapper and moves appHash across
 * the ByteString boundary.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object RequestOfferSnapshotMapper :
    ProtobufTypeMapper<RequestOfferSnapshot, Types.RequestOfferSnapshot> {
  public override val descriptor: Descriptors.Descriptor = Types.RequestOfferSnapshot.getDescriptor()

  /**
   * The parser lets the mapper turn raw protobuf bytes into the generated message before convert
   * runs.
   */
  public override val parser: Parser<Types.RequestOfferSnapshot> = Types.RequestOfferSnapshot.parser()

  override fun convert(
    obj: `Types`.RequestOfferSnapshot,
  ): RequestOfferSnapshot {
    return RequestOfferSnapshot(
			SnapshotMapper.convert(obj.snapshot),
			obj.appHash.toByteArray(),
		)
  }

  override fun convert(
    obj: RequestOfferSnapshot,
  ): `Types`.RequestOfferSnapshot {
    return `Types`.RequestOfferSnapshot.newBuilder().apply{
      setSnapshot(SnapshotMapper.convert(obj.snapshot))
      // ByteString.copyFrom copies the array, so later writes to obj.appHash do not change the
      // built message.
      setAppHash(ByteString.copyFrom(obj.appHash))
    }.build()
  }
}
