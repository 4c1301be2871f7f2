/*
 * Converts between the Kotlin Entry and the protobuf Genesis.Entry message in both directions,
 * carrying the owner as is and converting each NFT through NFTMapper, with list order kept by map.
 */
package cosmos.nft.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object EntryMapper : ProtobufTypeMapper<Entry, Genesis.Entry> {

    override val descriptor: Descriptors.Descriptor = Genesis.Entry.getDescriptor()
    override val parser: Parser<Genesis.Entry> = Genesis.Entry.parser()

    override fun convert(obj: Genesis.Entry): Entry {
        return Entry(obj.owner, nfts = obj.nftsList.map { NFTMapper.convert(it) })
    }

    override fun convert(obj: Entry): Genesis.Entry {
        return Genesis.Entry.newBuilder().also { builder ->
            builder.owner = obj.owner
            // addAllNfts appends to a fresh builder, so the message holds exactly the mapped list,
            // empty when nfts is empty.
            builder.addAllNfts(obj.nfts.map { NFTMapper.convert(it) })
        }.build()
    }
}
