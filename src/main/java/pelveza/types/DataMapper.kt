package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Converts between Types.Data and Data, copying each transaction between ByteString and ByteArray.
 */
object DataMapper : ProtobufTypeMapper<Data, Types.Data> {

    override val descriptor: Descriptors.Descriptor = Types.Data.getDescriptor()
    override val parser: Parser<Types.Data> = Types.Data.parser()

    override fun convert(obj: Types.Data): Data {
        // Keeps the order of the transactions. An empty repeated field gives an empty list.
        return Data(obj.txsList.map { it.toByteArray() })
    }

    override fun convert(obj: Data): Types.Data {
        return this.newBuilder.apply {
            // Fills a fresh builder, so the message holds only these transactions, in list order.
            addAllTxs(obj.txs.map { ByteString.copyFrom(it) })
        }.build()
    }

}

private inline val ProtobufTypeMapper<Data, Types.Data>.newBuilder
    get() = Types.Data.newBuilder()
