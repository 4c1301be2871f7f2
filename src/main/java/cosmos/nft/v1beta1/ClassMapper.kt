/*
 * Converts NFT class records between the protobuf Java Nft.Class and the Kotlin Class, copying the
 * six string fields directly and passing the data payload through AnyMapper in both directions.
 */
package cosmos.nft.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.AnyMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ClassMapper : ProtobufTypeMapper<Class, Nft.Class> {

    override val descriptor: Descriptors.Descriptor = Nft.Class.getDescriptor()
    override val parser: Parser<Nft.Class> = Nft.Class.parser()

    override fun convert(obj: Nft.Class) = Class(
        id = obj.id,
        name = obj.name,
        symbol = obj.symbol,
        description = obj.description,
        uri = obj.uri,
        uriHash = obj.uriHash,
        data = AnyMapper.convert(obj.data),
    )

    /**
     * Inside apply each assignment resolves to the builder's Java setter, so id = obj.id calls
     * setId on the builder.
     */
    override fun convert(obj: Class): Nft.Class = Nft.Class.newBuilder().apply {
        id = obj.id
        name = obj.name
        symbol = obj.symbol
        description = obj.description
        uri = obj.uri
        uriHash = obj.uriHash
        data = AnyMapper.convert(obj.data)
    }.build()
}
