/*
 * Converts bank denomination metadata between the generated protobuf message Bank.Metadata and the
 * Kotlin Metadata class, in both directions. Each scalar field is copied directly. Each repeated
 * denomination unit goes through DenomUnitMapper, and the units keep their order.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MetadataMapper : ProtobufTypeMapper<Metadata, Bank.Metadata> {

    override val descriptor: Descriptors.Descriptor = Bank.Metadata.getDescriptor()

    override val parser: Parser<Bank.Metadata> = Bank.Metadata.parser()

    override fun convert(obj: Bank.Metadata): Metadata {
        val description = obj.description
        // Each proto unit becomes a Kotlin one in the same order, and an empty repeated field
        // yields an empty list.
        val denomUnits = obj.denomUnitsList.map(DenomUnitMapper::convert)
        val base = obj.base
        val display = obj.display
        val name = obj.name
        val symbol = obj.symbol
        val uri = obj.uri
        val uriHash = obj.uriHash

        return Metadata(
            description = description,
            denomUnits = denomUnits,
            base = base,
            display = display,
            name = name,
            symbol = symbol,
            uri = uri,
            uriHash = uriHash,
        )
    }

    override fun convert(obj: Metadata): Bank.Metadata {
        val builder = Bank.Metadata.newBuilder()

        builder.description = obj.description
        // A fresh builder's repeated field starts empty, so after addAll it holds only the
        // converted units.
        builder.addAllDenomUnits(obj.denomUnits.map(DenomUnitMapper::convert))
        builder.base = obj.base
        builder.display = obj.display
        builder.name = obj.name
        builder.symbol = obj.symbol
        builder.uri = obj.uri
        builder.uriHash = obj.uriHash

        return builder.build()
    }
}
