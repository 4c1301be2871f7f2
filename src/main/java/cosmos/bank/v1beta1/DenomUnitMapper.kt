/*
 * Converts bank denomination units between the Kotlin DenomUnit model and the protobuf
 * Bank.DenomUnit message in both directions, in a singleton mapper that also exposes the message's
 * descriptor and parser.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object DenomUnitMapper : ProtobufTypeMapper<DenomUnit, Bank.DenomUnit> {

    override val descriptor: Descriptors.Descriptor = Bank.DenomUnit.getDescriptor()
    override val parser: Parser<Bank.DenomUnit> = Bank.DenomUnit.parser()

    override fun convert(obj: Bank.DenomUnit): DenomUnit {
        // The exponent goes through asKotlinType, and map copies the alias list into a new list
        // with the same order.
        return DenomUnit(obj.denom, obj.exponent.asKotlinType, obj.aliasesList.map { it })
    }

    override fun convert(obj: DenomUnit): Bank.DenomUnit {
        return Bank.DenomUnit.newBuilder()
            .setDenom(obj.denom)
            .setExponent(obj.exponent.asJavaType)
            .addAllAliases(obj.aliases.map { it })
            .build()
    }
}
