/*
 * Converts Equivocation between the Kotlin data class and the generated protobuf class
 * Evidence.Equivocation in both directions, and exposes that class's descriptor and parser. The
 * nested time field is the only one that needs its own mapper, TimestampMapper, on each side.
 */
package cosmos.evidence.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object EquivocationMapper : ProtobufTypeMapper<Equivocation, Evidence.Equivocation> {

    override val descriptor: Descriptors.Descriptor = Evidence.Equivocation.getDescriptor()

    override val parser: Parser<Evidence.Equivocation> = Evidence.Equivocation.parser()

    override fun convert(obj: Evidence.Equivocation): Equivocation {
        // Arguments are positional, so they must follow the constructor order height, time, power,
        // consensusAddress.
        return Equivocation(
            obj.height,
            TimestampMapper.convert(obj.time),
            obj.power,
            obj.consensusAddress,
        )
    }

    override fun convert(obj: Equivocation): Evidence.Equivocation {
        return Evidence.Equivocation.newBuilder().also { b ->
            obj.height.let {
                b.height = it
            }
            TimestampMapper.convert(obj.time).let {
                b.time = it
            }
            obj.power.let {
                b.power = it
            }
            obj.consensusAddress.let {
                b.consensusAddress = it
            }
        }.build()
    }
}
