/*
 * Converts between the Kotlin NFT and the generated Nft.NFT message in both directions. The four
 * string fields are copied directly, while data goes through AnyMapper each way.
 */
package cosmos.nft.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.AnyMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object NFTMapper : ProtobufTypeMapper<NFT, Nft.NFT> {
  /**
   * This is taken from the generated message class, so it matches the message that convert builds.
   */
  override public val descriptor: Descriptors.Descriptor = Nft.NFT.getDescriptor()

  override public val parser: Parser<Nft.NFT> = Nft.NFT.parser()

  override fun convert(obj: NFT): Nft.NFT = Nft.NFT.newBuilder().apply {
      this.classId = obj.classId
      this.id = obj.id
      this.uri = obj.uri
      this.uriHash = obj.uriHash
      this.data = AnyMapper.convert(obj.data)
  }.build()

  override fun convert(obj: Nft.NFT): NFT = NFT(
      classId = obj.getClassId(),
      id = obj.getId(),
      uri = obj.getUri(),
      uriHash = obj.getUriHash(),
      data = AnyMapper.convert(obj.getData()),
  )
}
