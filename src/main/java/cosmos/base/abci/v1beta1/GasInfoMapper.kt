/*
 * Converts gas figures between the Kotlin GasInfo class and the protobuf Abci.GasInfo message in
 * both directions, passing each field through asKotlinType or asJavaType on the way.
 */
package cosmos.base.abci.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object GasInfoMapper : ProtobufTypeMapper<GasInfo, Abci.GasInfo> {

  override val descriptor: Descriptors.Descriptor = Abci.GasInfo.getDescriptor()

  override val parser: Parser<Abci.GasInfo> = Abci.GasInfo.parser()

  override fun convert(obj: Abci.GasInfo): GasInfo = GasInfo(
    gasWanted = obj.gasWanted.asKotlinType,
    gasUsed = obj.gasUsed.asKotlinType,
  )

  /**
   * Inside apply the assignments set the builder's properties, so the right-hand obj values are
   * read from the Kotlin GasInfo.
   */
  override fun convert(obj: GasInfo): Abci.GasInfo = Abci.GasInfo.newBuilder().apply {
    gasWanted = obj.gasWanted.asJavaType
    gasUsed = obj.gasUsed.asJavaType
  }.build()
}
