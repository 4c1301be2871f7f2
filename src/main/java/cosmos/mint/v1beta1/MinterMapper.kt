/*
 * Converts between the Kotlin Minter and the protobuf Mint.Minter in both directions, copying
 * inflation and annualProvisions unchanged; the descriptor and parser expose the protobuf type to
 * ProtobufTypeMapper.
 */
package cosmos.mint.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MinterMapper : ProtobufTypeMapper<Minter, Mint.Minter> {

    override val descriptor: Descriptors.Descriptor = Mint.Minter.getDescriptor()

    override val parser: Parser<Mint.Minter> = Mint.Minter.parser()

    override fun convert(obj: Mint.Minter): Minter = Minter(
        inflation = obj.inflation,
        annualProvisions = obj.annualProvisions,
    )

    override fun convert(obj: Minter): Mint.Minter = Mint.Minter.newBuilder().apply {
        inflation = obj.inflation
        annualProvisions = obj.annualProvisions
    }.build()
}
